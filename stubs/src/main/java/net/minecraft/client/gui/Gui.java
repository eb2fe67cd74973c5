// Stand-in for Minecraft's Gui: holds only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class Gui {
    private static final ResourceLocation EFFECT_BACKGROUND_AMBIENT_SPRITE = ResourceLocation.withDefaultNamespace("hud/effect_background_ambient");
    private static final ResourceLocation EFFECT_BACKGROUND_SPRITE = ResourceLocation.withDefaultNamespace("hud/effect_background");
    private static final ResourceLocation HOTBAR_SPRITE = ResourceLocation.withDefaultNamespace("hud/hotbar");
    private final Minecraft minecraft;
    private Component overlayMessage;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /**
     * animateColor is ignored and the message never expires, where Minecraft cycles its colour
     * when asked and clears it after a short time.
     */
    public void setOverlayMessage(Component message, boolean animateColor) {
        overlayMessage = message;
    }

    // Host: the action bar message last set.
    public Component getOverlayMessage() {
        return overlayMessage;
    }

    // Host: draws the HUD.
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        renderHotbar(guiGraphics, deltaTracker);
    }

    private void renderHotbar(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        if (minecraft.player != null) {
            // Drawn at the top-left corner, where Minecraft centres the hotbar along the bottom of
            // the screen.
            guiGraphics.blitSprite(HOTBAR_SPRITE, 0, 0, 182, 22);
            for (int i = 0; i < 9; i++) {
                guiGraphics.renderItem(minecraft.player.getInventory().getItem(i), 3 + i * 20, 3);
            }
        }
    }
}
