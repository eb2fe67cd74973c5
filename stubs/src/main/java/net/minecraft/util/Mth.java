// Stand-in for Minecraft's Mth: holds only what the mod calls.
package net.minecraft.util;

public final class Mth {
    private Mth() {
    }

    public static int ceil(float v) {
        return (int) Math.ceil(v);
    }

    private static int floor(double v) {
        return (int) Math.floor(v);
    }

    // Packs RGB fractions into 0xRRGGBB.
    public static int color(float r, float g, float b) {
        return color(floor(r * 255.0F), floor(g * 255.0F), floor(b * 255.0F));
    }

    public static int color(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }
}
