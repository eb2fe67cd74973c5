// Stand-in for Minecraft's AbstractContainerScreen: holds only what the mod calls.
package net.minecraft.client.gui.screens.inventory;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Inventory playerInventory;
    protected int imageWidth = 176;
    protected int imageHeight = 166;
    protected int leftPos;
    protected int topPos;
    @Nullable
    protected Slot hoveredSlot;

    public AbstractContainerScreen(T menu, Inventory playerInventory, Component title) {
        super(title);
        this.menu = menu;
        this.playerInventory = playerInventory;
    }

    @Override
    protected void init() {
        leftPos = (width - imageWidth) / 2;
        topPos = (height - imageHeight) / 2;
    }

    public T getMenu() {
        return menu;
    }

    @Nullable
    public Slot getSlotUnderMouse() {
        return hoveredSlot;
    }

    @Override
    public void mouseMoved(double mouseX, double mouseY) {
        hoveredSlot = findSlot(mouseX, mouseY);
    }

    // Host: puts the mouse over the middle of the menu slot with this index.
    public void hoverSlot(int index) {
        Slot slot = menu.slots.get(index);
        mouseMoved(leftPos + slot.x + 8, topPos + slot.y + 8);
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        renderBg(guiGraphics, partialTick, mouseX, mouseY);
        hoveredSlot = findSlot(mouseX, mouseY);
        for (Slot slot : menu.slots) {
            if (slot.hasItem()) {
                guiGraphics.renderItem(slot.getItem(), leftPos + slot.x, topPos + slot.y);
            }
        }
    }

    protected abstract void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY);

    // A slot covers 16x16 pixels from its corner, one pixel of border around.
    @Nullable
    private Slot findSlot(double mouseX, double mouseY) {
        for (Slot slot : menu.slots) {
            double x = mouseX - leftPos;
            double y = mouseY - topPos;
            if (x >= slot.x - 1 && x < slot.x + 17 && y >= slot.y - 1 && y < slot.y + 17) {
                return slot;
            }
        }
        return null;
    }
}
