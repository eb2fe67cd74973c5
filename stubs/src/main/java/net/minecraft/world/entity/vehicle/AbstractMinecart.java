// Stand-in for Minecraft's AbstractMinecart: holds only what the mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;

public abstract class AbstractMinecart extends VehicleEntity {
    protected AbstractMinecart(EntityType<?> type, Level level) {
        super(type, level);
    }

    // 8 blocks per second, 4 in water, as blocks per tick.
    protected double getMaxSpeed() {
        return (isInWater() ? 4.0 : 8.0) / 20.0;
    }

    // A rail caps it at 0.4 blocks per tick.
    public double getMaxSpeedWithRail() {
        if (level().getBlockState(blockPosition()).getBlock() instanceof BaseRailBlock) {
            return Math.min(0.4, getMaxSpeed());
        }
        return getMaxSpeed();
    }
}
