// Stand-in for Minecraft's CombatRules: holds only what the mod calls.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class CombatRules {
    // Armour takes off up to 80% (20 of 25 points), less against a hit strong for the toughness.
    public static float getDamageAfterAbsorb(LivingEntity entity, float damage, DamageSource source, float armor, float toughness) {
        float effective = Math.max(armor / 5.0F, armor - damage / (2.0F + toughness / 4.0F));
        return damage * (1.0F - Math.min(20.0F, effective) / 25.0F);
    }
}
