/*
 * Amethyst arrow: an enchanted-hit particle trail with a one-in-two chance per trail call, and
 * damage under the mod's amethyst arrow damage source instead of vanilla arrow damage.
 */
package brivavia.features.item.custom.arrows;

import javax.annotation.Nullable;

import brivavia.features.util.ModDamageSources;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;

public class AmethystArrowItem extends AdvancedArrowItem {
    private static final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures",
            "textures/entity/projectiles/amethyst_arrow.png");

    public AmethystArrowItem(Item.Properties properties) {
        // A probability of 2 means nextInt(2) returns 0 on about half of the trail calls.
        super(ParticleTypes.ENCHANTED_HIT, location, 2, properties);
    }

    @Override
    public DamageSource getDamageSource(AbstractArrow arrow, @Nullable Entity shooter) {
        // Builds the damage source from the arrow level's registry access, with the arrow and a
        // possibly null shooter.
        return ModDamageSources.arrowAmethyst(arrow.level().registryAccess(),arrow, shooter);
    }
}
