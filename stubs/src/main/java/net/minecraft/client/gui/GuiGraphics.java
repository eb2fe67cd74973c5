// Stand-in for Minecraft's GuiGraphics: holds only what the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    // Host: every draw call in order, e.g. ("blitSprite", [sprite, x, y, w, h]).
    public record Draw(String method, List<Object> args) {
    }

    public final List<Draw> draws = new ArrayList<>();

    /**
     * Nothing is drawn: every call is only recorded, and Minecraft's GuiGraphics has no such
     * method.
     */
    public void draw(String method, Object... args) {
        draws.add(new Draw(method, List.of(args)));
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        draw("blitSprite", sprite, x, y, width, height);
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draw("blit", texture, x, y, u, v, width, height, textureWidth, textureHeight);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        draw("renderItem", stack.copy(), x, y);
    }

    public void fill(RenderType renderType, int minX, int minY, int maxX, int maxY, int color) {
        draw("fill", renderType, minX, minY, maxX, maxY, color);
    }
}
