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

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        draws.add(new Draw("blitSprite", List.of(sprite, x, y, width, height)));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        draws.add(new Draw("blit", List.of(texture, x, y, u, v, width, height, textureWidth, textureHeight)));
    }

    public void renderItem(ItemStack stack, int x, int y) {
        draws.add(new Draw("renderItem", List.of(stack.copy(), x, y)));
    }

    public void fill(RenderType renderType, int minX, int minY, int maxX, int maxY, int color) {
        draws.add(new Draw("fill", List.of(renderType, minX, minY, maxX, maxY, color)));
    }
}
