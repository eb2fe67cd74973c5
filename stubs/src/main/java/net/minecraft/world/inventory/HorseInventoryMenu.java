// Stand-in for Minecraft's HorseInventoryMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;

// Menu slots: each slot of the horse's container, then the player's main inventory and hotbar.
public class HorseInventoryMenu extends AbstractContainerMenu {
    public HorseInventoryMenu(int containerId, Inventory playerInventory, Container horseContainer, AbstractHorse horse, int columns) {
        super(null, containerId);
        for (int i = 0; i < horseContainer.getContainerSize(); i++) {
            addSlot(new Slot(horseContainer, i, 0, 0));
        }
        addInventorySlots(playerInventory);
    }
}
