// Stand-in for Minecraft's Inventory: holds only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// 41 slots: 0-8 hotbar, 9-35 main, 36-39 armour feet to head, 40 offhand.
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    private final NonNullList<ItemStack> items = NonNullList.withSize(41, ItemStack.EMPTY);
    public int selected;
    public int getContainerSize() {
        return 41;
    }

    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
    }

    public ItemStack removeItem(int slot, int count) {
        return items.get(slot).split(count);
    }

    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    public void clearContent() {
        items.clear();
    }

    // Tops up matching stacks, then fills free slots; the stack given shrinks by what went in.
    public boolean add(ItemStack stack) {
        for (ItemStack there : items.subList(0, 36)) {
            if (!there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack)) {
                int move = Math.min(stack.getCount(), there.getMaxStackSize() - there.getCount());
                there.grow(move);
                stack.shrink(move);
            }
        }
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(stack.getCount()));
            }
        }
        return stack.isEmpty();
    }
}
