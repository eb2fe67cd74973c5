// Stand-in for Minecraft's HorseInventoryScreen: holds only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.HorseInventoryMenu;

public class HorseInventoryScreen extends AbstractContainerScreen<HorseInventoryMenu> {
    private static final ResourceLocation HORSE_INVENTORY_LOCATION = ResourceLocation.withDefaultNamespace("textures/gui/container/horse.png");
    private final AbstractHorse horse;
    private float xMouse;
    private float yMouse;

    public HorseInventoryScreen(HorseInventoryMenu menu, Inventory playerInventory, AbstractHorse horse) {
        super(menu, playerInventory, horse.getDisplayName());
        this.horse = horse;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        xMouse = mouseX;
        yMouse = mouseY;
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Drawn at the origin, where Minecraft offsets the texture and the horse by the screen's
        // centred left and top position.
        guiGraphics.blit(HORSE_INVENTORY_LOCATION, 0, 0, 0.0F, 0.0F, imageWidth, imageHeight, 256, 256);
        InventoryScreen.renderEntityInInventoryFollowsMouse(guiGraphics, 26, 18, 78, 70, 17, 0.25F, xMouse, yMouse, horse);
    }
}
