// Stand-in for Minecraft's HorseInventoryMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

// Menu slots: one per slot of the horse's container (0 the saddle, then the chest grid when the
// horse carries a chest, then any further slot in the column under the saddle, below the body
// armour row at y 36), then the player's main inventory and hotbar.
public class HorseInventoryMenu extends AbstractContainerMenu {
    private final Container horseContainer;
    private final AbstractHorse horse;

    public HorseInventoryMenu(int containerId, Inventory playerInventory, Container horseContainer, AbstractHorse horse, int columns) {
        super(null, containerId);
        this.horseContainer = horseContainer;
        this.horse = horse;
        int chestSlots = horse instanceof AbstractChestedHorse chested && chested.hasChest() ? columns * 3 : 0;
        int below = 0;
        for (int i = 0; i < horseContainer.getContainerSize(); i++) {
            if (i == 0) {
                addSlot(new Slot(horseContainer, 0, 8, 18));
            } else if (i <= chestSlots) {
                int k = i - 1;
                addSlot(new Slot(horseContainer, i, 80 + (k % columns) * 18, 18 + (k / columns) * 18));
            } else {
                below++;
                addSlot(new Slot(horseContainer, i, 8, 36 + below * 18));
            }
        }
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    // The stand-in moves nothing on shift-click.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return horse.isAlive() && horseContainer.stillValid(player);
    }
}
