// Stand-in for Minecraft's AbstractContainerScreen: holds only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
    }

    /**
     * hoveredSlot changes only through hoverSlot, never with the mouse as in Minecraft.
     */
    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    // Host: puts the mouse over the menu slot with this index.
    public void hoverSlot(int index) {
        hoveredSlot = menu.slots.get(index);
    }

    /**
     * Only the background is drawn; Minecraft's render also draws slots, labels and tooltips.
     */
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);
}
