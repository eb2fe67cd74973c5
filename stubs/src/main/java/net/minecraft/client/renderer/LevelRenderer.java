// Stand-in for Minecraft's LevelRenderer: holds only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelRenderer {
    // The stand-in has no light engine: every position gets full sky and block light.
    public static int getLightColor(Level level, BlockPos pos) {
        int sky = 15;
        int block = 15;
        return sky << 20 | block << 4;
    }
}
