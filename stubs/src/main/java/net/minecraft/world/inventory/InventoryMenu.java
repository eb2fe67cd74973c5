// Stand-in for Minecraft's InventoryMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Menu slots: 0 craft result, 1-4 crafting grid, 5-8 armour head to feet, 9-35 main, 36-44 hotbar,
// 45 offhand.
public class InventoryMenu extends AbstractContainerMenu {
    private final CraftingContainer craftSlots = new TransientCraftingContainer(2, 2);
    private final ResultContainer resultSlots = new ResultContainer();

    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        addSlot(new Slot(resultSlots, 0, 154, 28) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }
        });
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 2; col++) {
                addSlot(new Slot(craftSlots, col + row * 2, 98 + col * 18, 18 + row * 18));
            }
        }
        for (int i = 0; i < 4; i++) {
            addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18));
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inventory, col + (row + 1) * 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }
        addSlot(new Slot(inventory, 40, 77, 62));
    }

    // The stand-in moves nothing on shift-click.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
