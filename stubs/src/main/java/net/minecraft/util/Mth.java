// Stand-in for Minecraft's Mth: holds only what the mod calls.
package net.minecraft.util;

public final class Mth {
    public static int ceil(float v) {
        return (int) Math.ceil(v);
    }

    public static int color(float r, float g, float b) {
        return (int) (r * 255.0F) << 16 | (int) (g * 255.0F) << 8 | (int) (b * 255.0F);
    }
}
