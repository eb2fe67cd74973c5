/*
 * Swaps the damage source built for an arrow hit for one supplied by the arrow's advanced arrow
 * item. The item is found through AdvancedItemUtil.getArrowItem, and other arrows keep the vanilla
 * source.
 */
package brivavia.features.mixin;

import brivavia.features.item.custom.arrows.AdvancedArrowItem;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(DamageSources.class)
public class DamageSourcesMixin {

    @Inject(method = "arrow",
            at = @At(value = "RETURN"),
            cancellable = true)
    private void arrow(AbstractArrow pArrow, Entity pIndirectEntity, CallbackInfoReturnable<DamageSource> cir){
        if(AdvancedItemUtil.getArrowItem(pArrow).getItem() instanceof AdvancedArrowItem arrowItem){
            // Runs at RETURN, so the vanilla source is built first and then replaced.
            cir.setReturnValue(arrowItem.getDamageSource(pArrow, pIndirectEntity));
        }
    }
}
