// Stand-in for Minecraft's ItemContainerContents: holds only what the mod calls.
package net.minecraft.world.item.component;

import java.util.List;

import com.mojang.serialization.Codec;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    public static final Codec<ItemContainerContents> CODEC = ItemStack.CODEC.listOf().xmap(ItemContainerContents::new, contents -> contents.items);
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        this.items = items.stream().map(ItemStack::copy).toList();
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(items);
    }

    public Iterable<ItemStack> nonEmptyItems() {
        return items.stream().filter(stack -> !stack.isEmpty()).map(ItemStack::copy).toList();
    }

    // NeoForge: the slot count and a copy of one slot.
    public int getSlots() {
        return items.size();
    }

    public ItemStack getStackInSlot(int slot) {
        return items.get(slot).copy();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemContainerContents other && ItemStack.listMatches(items, other.items);
    }

    @Override
    public int hashCode() {
        // Hashes by slot count only, where the game hashes the stacks. Equal contents still share
        // a hash.
        return items.size();
    }
}
