// Stand-in for Minecraft's AbstractMinecart: holds only what the mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;

public abstract class AbstractMinecart extends VehicleEntity {
    // The most a rail lets a cart go, in blocks per tick.
    public static final double RAIL_MAX_SPEED = 0.4;

    protected AbstractMinecart(EntityType<?> type, Level level) {
        super(type, level);
    }

    protected AbstractMinecart(EntityType<?> type, Level level, double x, double y, double z) {
        this(type, level);
        setPos(x, y, z);
    }

    // 8 blocks per second, 4 in water, as blocks per tick.
    protected double getMaxSpeed() {
        return (isInWater() ? 4.0 : 8.0) / 20.0;
    }

    public double getMaxSpeedWithRail() {
        if (level().getBlockState(blockPosition()).getBlock() instanceof BaseRailBlock) {
            return Math.min(RAIL_MAX_SPEED, getMaxSpeed());
        }
        return getMaxSpeed();
    }
}
