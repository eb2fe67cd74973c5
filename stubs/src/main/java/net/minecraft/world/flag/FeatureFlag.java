// Stand-in for Minecraft's FeatureFlag: holds only what the mod calls.
package net.minecraft.world.flag;

public final class FeatureFlag {
}
