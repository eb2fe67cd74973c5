// Stand-in for Minecraft's LevelRenderer: holds only what the mod calls.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class LevelRenderer {
    // The stand-in has no light engine: full sky and block light everywhere.
    public static int getLightColor(Level level, BlockPos pos) {
        return 15 << 20 | 15 << 4;
    }
}
