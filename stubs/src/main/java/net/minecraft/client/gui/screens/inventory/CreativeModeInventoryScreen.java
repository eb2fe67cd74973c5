// Stand-in for Minecraft's CreativeModeInventoryScreen: holds only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

// Shows the survival inventory tab: the player's own slots.
public class CreativeModeInventoryScreen extends AbstractContainerScreen<InventoryMenu> {
    private static final ResourceLocation INVENTORY_TAB_LOCATION = ResourceLocation.withDefaultNamespace("textures/gui/container/creative_inventory/tab_inventory.png");

    public CreativeModeInventoryScreen(Player player) {
        super(player.inventoryMenu, player.getInventory(), Component.translatable("itemGroup.inventory"));
        this.imageWidth = 195;
        this.imageHeight = 136;
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        guiGraphics.blit(INVENTORY_TAB_LOCATION, leftPos, topPos, 0.0F, 0.0F, imageWidth, imageHeight, 256, 256);
    }
}
