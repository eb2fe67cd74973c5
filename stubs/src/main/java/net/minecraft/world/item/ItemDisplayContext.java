// Stand-in for Minecraft's ItemDisplayContext: holds only what the mod calls.
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GROUND
}
