// Stand-in for Minecraft's CreativeModeInventoryScreen: holds only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

// Shows the survival inventory tab: the player's own slots.
public class CreativeModeInventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    public CreativeModeInventoryScreen(Player player) {
        super(player.inventoryMenu, player.getInventory(), Component.translatable("itemGroup.inventory"));
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
    }
}
