// Stand-in for Minecraft's BundleContents: holds only what the mod calls.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;
import net.minecraft.world.item.ItemStack;

/**
 * Holds copied stacks only. It has no weight limit, and Mutable cannot insert, unlike Minecraft,
 * which tracks bundle weight and supports adding items.
 */
public final class BundleContents {
    public static final BundleContents EMPTY = new BundleContents(List.of());
    public static final Codec<BundleContents> CODEC = ItemStack.CODEC.listOf().xmap(BundleContents::new, BundleContents::items);
    private final List<ItemStack> items;

    public BundleContents(List<ItemStack> items) {
        this.items = items.stream().map(ItemStack::copy).toList();
    }

    public List<ItemStack> items() {
        return items.stream().map(ItemStack::copy).toList();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BundleContents other && ItemStack.listMatches(items, other.items);
    }

    @Override
    public int hashCode() {
        return items.size();
    }

    public static class Mutable {
        private final List<ItemStack> items;

        public Mutable(BundleContents contents) {
            this.items = new ArrayList<>(contents.items());
        }

        public ItemStack removeOne() {
            return items.isEmpty() ? null : items.remove(0);
        }

        public BundleContents toImmutable() {
            return new BundleContents(items);
        }
    }
}
