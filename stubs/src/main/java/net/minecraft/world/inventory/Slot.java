// Stand-in for Minecraft's Slot: holds only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public final int x;
    public final int y;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getSlotIndex() {
        return slot;
    }

    public ItemStack getItem() {
        return container.getItem(slot);
    }

    public boolean hasItem() {
        return !getItem().isEmpty();
    }

    public void set(ItemStack stack) {
        // Does not call setChanged afterwards, as Minecraft's Slot does.
        container.setItem(slot, stack);
    }

    public boolean mayPlace(ItemStack stack) {
        return true;
    }

    public boolean mayPickup(Player player) {
        return true;
    }

    public boolean allowModification(Player player) {
        return mayPickup(player) && mayPlace(getItem());
    }

    public void onTake(Player player, ItemStack stack) {
    }

    public ItemStack safeInsert(ItemStack stack) {
        return safeInsert(stack, stack.getCount());
    }

    public ItemStack safeInsert(ItemStack stack, int increment) {
        ItemStack current = getItem();
        // The cap is the stack's own limit only; Minecraft also bounds it by the container's
        // limit.
        int moved = Math.min(Math.min(increment, stack.getCount()), stack.getMaxStackSize() - current.getCount());
        if (moved > 0 && mayPlace(stack)) {
            if (current.isEmpty()) {
                set(stack.split(moved));
            } else if (ItemStack.isSameItemSameComponents(current, stack)) {
                stack.shrink(moved);
                current.grow(moved);
                set(current);
            }
        }
        return stack;
    }

    public ItemStack safeTake(int count, int max, Player player) {
        if (!mayPickup(player)) {
            return ItemStack.EMPTY;
        }
        ItemStack taken = container.removeItem(slot, Math.min(count, max));
        if (!taken.isEmpty()) {
            onTake(player, taken);
        }
        return taken;
    }
}
