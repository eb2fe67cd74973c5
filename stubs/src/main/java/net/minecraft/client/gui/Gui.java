// Stand-in for Minecraft's Gui: holds only what the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class Gui {
    private static final ResourceLocation EFFECT_BACKGROUND_AMBIENT_SPRITE = ResourceLocation.withDefaultNamespace("hud/effect_background_ambient");
    private static final ResourceLocation EFFECT_BACKGROUND_SPRITE = ResourceLocation.withDefaultNamespace("hud/effect_background");
    private static final ResourceLocation HOTBAR_SPRITE = ResourceLocation.withDefaultNamespace("hud/hotbar");
    private static final ResourceLocation HOTBAR_SELECTION_SPRITE = ResourceLocation.withDefaultNamespace("hud/hotbar_selection");
    private final Minecraft minecraft;
    private Component overlayMessage;
    private boolean animateOverlayMessageColor;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void setOverlayMessage(Component message, boolean animateColor) {
        this.overlayMessage = message;
        this.animateOverlayMessageColor = animateColor;
    }

    // Host: the action bar message last set, or null.
    public Component getOverlayMessage() {
        return overlayMessage;
    }

    // Host: draws the HUD parts the stand-in has.
    public void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        renderHotbar(guiGraphics, deltaTracker);
    }

    private void renderHotbar(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
        Player player = minecraft.player;
        if (player != null) {
            int x = minecraft.getWindow().getGuiScaledWidth() / 2 - 91;
            int y = minecraft.getWindow().getGuiScaledHeight() - 22;
            guiGraphics.blitSprite(HOTBAR_SPRITE, x, y, 182, 22);
            guiGraphics.blitSprite(HOTBAR_SELECTION_SPRITE, x - 1 + player.getInventory().selected * 20, y - 1, 24, 23);
            for (int i = 0; i < 9; i++) {
                if (!player.getInventory().getItem(i).isEmpty()) {
                    guiGraphics.renderItem(player.getInventory().getItem(i), x + 3 + i * 20, y + 3);
                }
            }
        }
    }
}
