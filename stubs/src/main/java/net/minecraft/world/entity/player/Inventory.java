// Stand-in for Minecraft's Inventory: holds only what the mod calls.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

// 41 slots: 0-8 hotbar, 9-35 main, 36-39 armour feet to head, 40 offhand.
public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;

    public final NonNullList<ItemStack> items = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public int getContainerSize() {
        return 41;
    }

    public ItemStack getItem(int slot) {
        if (slot < 0 || slot >= 41) {
            return ItemStack.EMPTY;
        }
        if (slot < 36) {
            return items.get(slot);
        }
        return slot < 40 ? armor.get(slot - 36) : offhand.get(0);
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot < 36) {
            items.set(slot, stack);
        } else if (slot < 40) {
            armor.set(slot - 36, stack);
        } else {
            offhand.set(0, stack);
        }
    }

    public ItemStack removeItem(int slot, int count) {
        ItemStack stack = getItem(slot);
        if (stack.isEmpty() || count <= 0) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = stack.split(count);
        if (stack.isEmpty()) {
            setItem(slot, ItemStack.EMPTY);
        }
        return taken;
    }

    public ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    public void removeItem(ItemStack stack) {
        for (int i = 0; i < 41; i++) {
            if (getItem(i) == stack) {
                setItem(i, ItemStack.EMPTY);
                return;
            }
        }
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    public boolean isEmpty() {
        for (int i = 0; i < 41; i++) {
            if (!getItem(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    public int getFreeSlot() {
        for (int i = 0; i < 36; i++) {
            if (items.get(i).isEmpty()) {
                return i;
            }
        }
        return -1;
    }

    // Tops up matching stacks (selected slot and offhand first), then fills free slots; the stack
    // given shrinks by what was taken. True when all of it went in.
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        mergeInto(selected, stack);
        mergeInto(SLOT_OFFHAND, stack);
        for (int i = 0; i < 36 && !stack.isEmpty(); i++) {
            mergeInto(i, stack);
        }
        while (!stack.isEmpty()) {
            int free = getFreeSlot();
            if (free < 0) {
                return false;
            }
            setItem(free, stack.split(Math.min(stack.getCount(), stack.getMaxStackSize())));
        }
        return true;
    }

    private void mergeInto(int slot, ItemStack stack) {
        ItemStack there = getItem(slot);
        if (!stack.isEmpty() && !there.isEmpty() && ItemStack.isSameItemSameComponents(there, stack)) {
            int move = Math.min(stack.getCount(), there.getMaxStackSize() - there.getCount());
            if (move > 0) {
                there.grow(move);
                stack.shrink(move);
            }
        }
    }

    public void setChanged() {
    }

    public boolean stillValid(Player player) {
        return true;
    }

    public void clearContent() {
        for (int i = 0; i < 41; i++) {
            setItem(i, ItemStack.EMPTY);
        }
    }
}
