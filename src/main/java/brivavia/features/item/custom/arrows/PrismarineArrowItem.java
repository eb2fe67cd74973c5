/*
 * Prismarine arrow: a bubble trail on every qualifying trail call, and damage under the mod's
 * prismarine damage source. When it hits an entity that is in water, or whose type carries the
 * water-hurts tag, the arrow's velocity is boosted.
 */
package brivavia.features.item.custom.arrows;

import javax.annotation.Nullable;

import brivavia.features.util.ModDamageSources;
import brivavia.features.util.ModTags;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;

public class PrismarineArrowItem extends AdvancedArrowItem {
    private static final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures",
            "textures/entity/projectiles/prismarine_arrow.png");

    public PrismarineArrowItem(Item.Properties properties) {
        super(ParticleTypes.BUBBLE, location, 1, properties);
    }

    @Override
    public void impactEntity(AbstractArrow arrow, Entity target) {
        // Either condition is enough. A tagged entity gets the boost even on dry land.
        if(target.isInWater() || target.getType().is(ModTags.Entity.WATER_HURTS)) {
            // Scales every velocity component by 1.5, so motion (2, 0, -1) becomes (3, 0, -1.5).
            // The direction is kept.
            arrow.setDeltaMovement(arrow.getDeltaMovement().scale(1.5));
        }
    }

    @Override
    public DamageSource getDamageSource(AbstractArrow arrow, @Nullable Entity shooter) {
        return ModDamageSources.arrowPrismarine(arrow.level().registryAccess(),arrow, shooter);
    }
}
