// Stand-in for Minecraft's RenderShape: holds only what the mod calls.
package net.minecraft.world.level.block;

public enum RenderShape {
    MODEL
}
