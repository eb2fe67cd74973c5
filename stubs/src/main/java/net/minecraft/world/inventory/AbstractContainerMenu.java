// Stand-in for Minecraft's AbstractContainerMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> slots = NonNullList.create();
    private ItemStack carried = ItemStack.EMPTY;
    @Nullable
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
    }

    /**
     * Returns null when no type was given, whereas Minecraft's menu throws
     * UnsupportedOperationException.
     */
    @Nullable
    public MenuType<?> getType() {
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slots.add(slot);
        return slot;
    }

    // Host: the main inventory (9-35), then the hotbar (0-8).
    protected void addInventorySlots(Inventory inventory) {
        for (int i = 0; i < 36; i++) {
            addSlot(new Slot(inventory, (i + 9) % 36, 0, 0));
        }
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack stack) {
        carried = stack;
    }

    public void slotsChanged(Container container) {
    }

    /**
     * Minecraft leaves this abstract; here it moves nothing and gives an empty stack.
     */
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    public void doClick(int slotId, int button, ClickType clickType, Player player) {
        // Slot ids outside the list do nothing here, while Minecraft's menu drops the carried
        // stack for the outside-click id -999.
        if (slotId < 0 || slotId >= slots.size()) {
            return;
        }
        Slot slot = slots.get(slotId);
        ItemStack slotStack = slot.getItem();
        ItemStack held = getCarried();
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        if (clickType == ClickType.PICKUP_ALL && !held.isEmpty() && !slot.hasItem()) {
            for (Slot other : slots) {
                if (ItemStack.isSameItemSameComponents(held, other.getItem())) {
                    held.grow(other.safeTake(other.getItem().getCount(), held.getMaxStackSize() - held.getCount(), player).getCount());
                }
            }
        } else if (clickType == ClickType.PICKUP && !held.getItem().overrideStackedOnOther(held, slot, action, player)
                && !slotStack.getItem().overrideOtherStackedOnMe(slotStack, held, slot, action, player, carriedAccess())) {
            if (held.isEmpty()) {
                setCarried(slot.safeTake(action == ClickAction.PRIMARY ? slotStack.getCount() : (slotStack.getCount() + 1) / 2, Integer.MAX_VALUE, player));
            } else if (slotStack.isEmpty() || ItemStack.isSameItemSameComponents(slotStack, held)) {
                setCarried(slot.safeInsert(held, action == ClickAction.PRIMARY ? held.getCount() : 1));
            } else if (slot.mayPlace(held) && slot.mayPickup(player)) {
                slot.set(held);
                setCarried(slotStack);
            }
        }
    }

    private SlotAccess carriedAccess() {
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
