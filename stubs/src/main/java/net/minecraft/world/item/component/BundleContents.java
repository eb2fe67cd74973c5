// Stand-in for Minecraft's BundleContents: holds only what the mod calls.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import com.mojang.serialization.Codec;
import net.minecraft.world.item.ItemStack;

public final class BundleContents {
    public static final BundleContents EMPTY = new BundleContents(List.of());
    public static final Codec<BundleContents> CODEC = ItemStack.CODEC.listOf().xmap(BundleContents::new, BundleContents::itemsCopy);
    private final List<ItemStack> items;

    // Keeps its own copies, so the value never changes once made.
    public BundleContents(List<ItemStack> items) {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack stack : items) {
            copies.add(stack.copy());
        }
        this.items = copies;
    }

    public Iterable<ItemStack> items() {
        return itemsCopy();
    }

    private List<ItemStack> itemsCopy() {
        List<ItemStack> copies = new ArrayList<>();
        for (ItemStack stack : items) {
            copies.add(stack.copy());
        }
        return copies;
    }

    public int size() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BundleContents other) || other.items.size() != items.size()) {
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
        return "BundleContents" + items;
    }

    public static class Mutable {
        private final List<ItemStack> items;

        public Mutable(BundleContents contents) {
            this.items = contents.itemsCopy();
        }

        // Takes out the first stack, or null when there is none.
        @Nullable
        public ItemStack removeOne() {
            return items.isEmpty() ? null : items.remove(0);
        }

        public BundleContents toImmutable() {
            return new BundleContents(items);
        }
    }
}
