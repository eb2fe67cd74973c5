// Stand-in for Minecraft's InventoryMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;

// Menu slots: 0 craft result, 1-4 crafting grid, 5-8 armour head to feet, 9-35 main, 36-44 hotbar,
// 45 offhand.
public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        super(null, 0);
        addSlot(new Slot(new ResultContainer(), 0, 0, 0));
        CraftingGrid craftSlots = new CraftingGrid();
        for (int i = 0; i < 4; i++) {
            addSlot(new Slot(craftSlots, i, 0, 0));
        }
        for (int i = 0; i < 4; i++) {
            addSlot(new Slot(inventory, 39 - i, 0, 0));
        }
        addInventorySlots(inventory);
        addSlot(new Slot(inventory, 40, 0, 0));
    }

    private static class CraftingGrid extends SimpleContainer implements CraftingContainer {
        CraftingGrid() {
            super(4);
        }
    }
}
