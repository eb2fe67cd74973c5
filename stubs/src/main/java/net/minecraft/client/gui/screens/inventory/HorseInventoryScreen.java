// Stand-in for Minecraft's HorseInventoryScreen: holds only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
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
        int x = (width - imageWidth) / 2;
        int y = (height - imageHeight) / 2;
        guiGraphics.blit(HORSE_INVENTORY_LOCATION, x, y, 0.0F, 0.0F, imageWidth, imageHeight, 256, 256);
        if (horse instanceof AbstractChestedHorse chested && chested.hasChest()) {
            guiGraphics.blit(HORSE_INVENTORY_LOCATION, x + 79, y + 17, 0.0F, imageHeight, chested.getInventoryColumns() * 18, 54, 256, 256);
        }
        if (horse.isSaddleable()) {
            guiGraphics.blit(HORSE_INVENTORY_LOCATION, x + 7, y + 17, 18.0F, imageHeight + 54, 18, 18, 256, 256);
        }
        InventoryScreen.renderEntityInInventoryFollowsMouse(guiGraphics, x + 26, y + 18, x + 78, y + 70, 17, 0.25F, xMouse, yMouse, horse);
    }
}
