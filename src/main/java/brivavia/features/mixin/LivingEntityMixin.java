/*
 * Changes how damage from the mod's arrow damage types passes through armor and magic protection.
 * Obsidian and echo arrows rescale the incoming amount, hurt the armor themselves, and run the
 * vanilla armor formula with a lower floor on the result. Amethyst arrows are run again as generic
 * damage at reduced strength. A second injector raises the outcome of the magic step for amethyst
 * and echo arrows.
 */
package brivavia.features.mixin;

import brivavia.features.util.ModDamageSources;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {
    /**
     * Shadowed vanilla members: the bodies are placeholders, and at runtime calls reach the real
     * LivingEntity methods.
     */
    @Shadow protected void hurtArmor(DamageSource pDamageSource, float pDamageAmount) {}
    @Shadow public int getArmorValue() {return 0;}
    @Shadow public double getAttributeValue(Holder<Attribute> pAttribute) {return 0;}

    @Shadow protected abstract float getDamageAfterArmorAbsorb(DamageSource pDamageSource, float pDamageAmount);

    @Inject(method = "getDamageAfterArmorAbsorb", at = @At("HEAD"), cancellable = true)
    private void getDamageAfterArmorAbsorb(DamageSource pDamageSource, float pDamageAmount, CallbackInfoReturnable<Float> cir) {
        // Set when a mod arrow type rescaled the amount, meaning this handler supplies the armor
        // result instead of vanilla.
        boolean takeOver = false;
        if (pDamageSource.is(ModDamageSources.ARROW_OBSIDIAN)) {
            pDamageAmount *= 1.25f;
            takeOver = true;
        }
        // A source can match both checks, and the factors then multiply: 1.25 × 0.75 = 0.9375.
        if (pDamageSource.is(ModDamageSources.ARROW_ECHO)) {
            pDamageAmount *= 0.75f;
            takeOver = true;
        }
        if (pDamageSource.is(ModDamageSources.ARROW_AMETHYST)) {
            // Calls getDamageAfterArmorAbsorb again with a generic source and 0.75 of the amount.
            // A generic source matches none of these types, so the vanilla armor path handles it;
            // for example, 8 damage is treated as 6 generic damage.
            cir.setReturnValue(this.getDamageAfterArmorAbsorb(pDamageSource.getDirectEntity().damageSources().generic(), pDamageAmount * 0.75f));
        }

        if (takeOver) {
            Entity directEntity = pDamageSource.getDirectEntity();
            if (directEntity != null) {
                this.hurtArmor(pDamageSource, pDamageAmount);
                // The vanilla armor math runs on the scaled amount; the armor was already hurt
                // above, so the vanilla armor step is not run again.
                float originalOutput = CombatRules.getDamageAfterAbsorb((LivingEntity) (Object) this, pDamageAmount, pDamageSource, this.getArmorValue(), (float) this.getAttributeValue(Attributes.ARMOR_TOUGHNESS));
                // The result never drops below 40% of the scaled amount. For example, 10 obsidian
                // damage becomes 12.5, so at least 5 passes armor however strong it is.
                cir.setReturnValue(Math.max(originalOutput, pDamageAmount * .4f));
                cir.cancel();
            }
        }
    }

    @Inject(method = "getDamageAfterMagicAbsorb", at = @At(value = "RETURN"), cancellable = true)
    private void getDamageAfterMagicAbsorb(DamageSource pDamageSource, float pDamageAmount, CallbackInfoReturnable<Float> cir) {
        if (pDamageSource.is(ModDamageSources.ARROW_AMETHYST) || pDamageSource.is(ModDamageSources.ARROW_ECHO)) {
            // Runs after the vanilla magic reduction and keeps at least half of the amount that
            // entered this step. For example, 10 damage is never cut below 5 by protection
            // effects.
            cir.setReturnValue(Math.max(cir.getReturnValue(), pDamageAmount * .5f));
        }
    }
}
