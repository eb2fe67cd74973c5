// Stand-in for Minecraft's DimensionType: holds only what the mod calls.
package net.minecraft.world.level.dimension;

public record DimensionType(boolean ultraWarm) {
}
