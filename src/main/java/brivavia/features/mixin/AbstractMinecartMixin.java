/*
 * Raises minecart top speed by a tier from AdvancedItemUtil.getMinecartSpeed, adding 50 percent
 * per tier to both speed limits.
 */
package brivavia.features.mixin;

import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractMinecart.class)
public abstract class AbstractMinecartMixin extends VehicleEntity {
    public AbstractMinecartMixin(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "getMaxSpeed",
            at = @At(value = "RETURN"),
            cancellable = true)
    protected void getMaxSpeed(CallbackInfoReturnable<Double> cir) {
        // Only the plain minecart type is scaled here. Other cart types keep the vanilla value,
        // although the rail limit below applies to all of them.
        if(getType() != EntityType.MINECART) return;
        int tier = AdvancedItemUtil.getMinecartSpeed(this);
        double speed = cir.getReturnValue();
        // For example, tier 2 doubles the speed, and tier 0 leaves it unchanged.
        cir.setReturnValue(speed * (1 + 0.5 * tier));
    }

    @Inject(method = "getMaxSpeedWithRail",
            at = @At(value = "RETURN"),
            cancellable = true)
    protected void getMaxSpeedWithRail(CallbackInfoReturnable<Double> cir) {
        int tier = AdvancedItemUtil.getMinecartSpeed(this);
        if(tier > 0){
            // A base of 8 blocks per second, or 4 in water, spread over 20 ticks gives 0.4 or 0.2
            // per tick. At tier 1 this becomes 0.6 out of water.
            double speed = (isInWater() ?  4.0 : 8.0) / 20.0;
            // Taking the maximum keeps a boosted cart from ever dropping below the vanilla rail
            // result.
            double output = Math.max(cir.getReturnValue(), speed * (1 + 0.5 * tier));
            cir.setReturnValue(output);
        }
    }
}
