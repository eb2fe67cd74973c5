// Stand-in for Minecraft's ItemContainerContents: holds only what the mod calls.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public final class ItemContainerContents {
    public static final ItemContainerContents EMPTY = new ItemContainerContents(List.of());
    // A list with one entry per slot; an empty slot is an empty map.
    public static final Codec<ItemContainerContents> CODEC = ItemStack.CODEC.listOf().xmap(ItemContainerContents::new, c -> c.items);
    private final List<ItemStack> items;

    private ItemContainerContents(List<ItemStack> items) {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack stack : items) {
            copies.add(stack.copy());
        }
        this.items = copies;
    }

    public static ItemContainerContents fromItems(List<ItemStack> items) {
        return new ItemContainerContents(items);
    }

    public void copyInto(NonNullList<ItemStack> list) {
        for (int i = 0; i < list.size(); i++) {
            list.set(i, i < items.size() ? items.get(i).copy() : ItemStack.EMPTY);
        }
    }

    public Stream<ItemStack> stream() {
        return items.stream().map(ItemStack::copy);
    }

    public Iterable<ItemStack> nonEmptyItems() {
        return stream().filter(stack -> !stack.isEmpty()).toList();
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
        if (!(o instanceof ItemContainerContents other) || other.items.size() != items.size()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!ItemStack.matches(items.get(i), other.items.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (ItemStack stack : items) {
            hash = 31 * hash + stack.getItem().hashCode() * 31 + stack.getCount();
        }
        return hash;
    }

    @Override
    public String toString() {
        return "ItemContainerContents" + items;
    }
}
