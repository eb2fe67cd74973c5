// Stand-in for Minecraft's AbstractContainerMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    @Nullable
    private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    @Nullable
    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    public void broadcastChanges() {
    }

    public void slotsChanged(Container container) {
        broadcastChanges();
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    // Host entry for a click in the menu.
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        doClick(slotId, button, clickType, player);
    }

    // Single exit on purpose: injections at TAIL run after every kind of click.
    public void doClick(int slotId, int button, ClickType clickType, Player player) {
        if (slotId >= 0 && slotId < slots.size()) {
            if (clickType == ClickType.PICKUP) {
                clickPickup(slots.get(slotId), button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY, player);
            } else if (clickType == ClickType.PICKUP_ALL) {
                clickPickupAll(slots.get(slotId), button, player);
            }
        }
    }

    private void clickPickup(Slot slot, ClickAction action, Player player) {
        ItemStack slotStack = slot.getItem();
        ItemStack held = getCarried();
        if (held.getItem().overrideStackedOnOther(held, slot, action, player)) {
            return;
        }
        if (slotStack.getItem().overrideOtherStackedOnMe(slotStack, held, slot, action, player, createCarriedSlotAccess())) {
            return;
        }
        pickupOrPlace(slot, action, player);
        slot.setChanged();
    }

    private void clickPickupAll(Slot slot, int button, Player player) {
        ItemStack held = getCarried();
        if (held.isEmpty() || slot.hasItem() && slot.mayPickup(player)) {
            return;
        }
        int start = button == 0 ? 0 : slots.size() - 1;
        int step = button == 0 ? 1 : -1;
        // The first pass leaves full stacks alone; the second takes from them too.
        for (int pass = 0; pass < 2; pass++) {
            for (int i = start; i >= 0 && i < slots.size() && held.getCount() < held.getMaxStackSize(); i += step) {
                Slot other = slots.get(i);
                ItemStack stack = other.getItem();
                if (stack.isEmpty() || !ItemStack.isSameItemSameComponents(held, stack) || !other.mayPickup(player)) {
                    continue;
                }
                if (pass == 0 && stack.getCount() == stack.getMaxStackSize()) {
                    continue;
                }
                ItemStack taken = other.safeTake(stack.getCount(), held.getMaxStackSize() - held.getCount(), player);
                held.grow(taken.getCount());
            }
        }
    }

    private void pickupOrPlace(Slot slot, ClickAction action, Player player) {
        ItemStack slotStack = slot.getItem();
        ItemStack held = getCarried();
        if (slotStack.isEmpty()) {
            if (!held.isEmpty()) {
                int amount = action == ClickAction.PRIMARY ? held.getCount() : 1;
                setCarried(slot.safeInsert(held, amount));
            }
        } else if (slot.mayPickup(player)) {
            if (held.isEmpty()) {
                int amount = action == ClickAction.PRIMARY ? slotStack.getCount() : (slotStack.getCount() + 1) / 2;
                setCarried(slot.safeTake(amount, Integer.MAX_VALUE, player));
            } else if (slot.mayPlace(held)) {
                if (ItemStack.isSameItemSameComponents(slotStack, held)) {
                    int amount = action == ClickAction.PRIMARY ? held.getCount() : 1;
                    setCarried(slot.safeInsert(held, amount));
                } else if (held.getCount() <= slot.getMaxStackSize(held)) {
                    slot.set(held);
                    setCarried(slotStack);
                }
            } else if (ItemStack.isSameItemSameComponents(slotStack, held)) {
                int room = held.getMaxStackSize() - held.getCount();
                ItemStack taken = slot.safeTake(slotStack.getCount(), room, player);
                held.grow(taken.getCount());
            }
        }
    }

    private SlotAccess createCarriedSlotAccess() {
        return new SlotAccess() {
            @Override
            public ItemStack get() {
                return getCarried();
            }

            @Override
            public boolean set(ItemStack stack) {
                setCarried(stack);
                return true;
            }
        };
    }
}
