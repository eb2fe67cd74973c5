// Stand-in for Minecraft's BlockPos: holds only what the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int x, int y, int z) {
    public static BlockPos containing(double x, double y, double z) {
        // Flooring matches Minecraft: -0.5 gives -1, not the 0 a plain cast would give.
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public BlockPos offset(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos relative(Direction d) {
        return offset(d.getStepX(), d.getStepY(), d.getStepZ());
    }

    public BlockPos above(int n) {
        return offset(0, n, 0);
    }

    public BlockPos below() {
        return offset(0, -1, 0);
    }

    public BlockPos below(int n) {
        return offset(0, -n, 0);
    }

    public boolean closerThan(BlockPos o, double distance) {
        double dx = x - o.x;
        double dy = y - o.y;
        double dz = z - o.z;
        return dx * dx + dy * dy + dz * dz < distance * distance;
    }

    /**
     * Unlike Minecraft, corners are not sorted, so an axis with a above b yields nothing, and the
     * order runs x, z, y instead of x, y, z.
     */
    public static Iterable<BlockPos> betweenClosed(BlockPos a, BlockPos b) {
        List<BlockPos> out = new ArrayList<>();
        for (int y = a.y; y <= b.y; y++) {
            for (int z = a.z; z <= b.z; z++) {
                for (int x = a.x; x <= b.x; x++) {
                    out.add(new BlockPos(x, y, z));
                }
            }
        }
        return out;
    }
}
