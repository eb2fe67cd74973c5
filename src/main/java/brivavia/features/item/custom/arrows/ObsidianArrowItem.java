/*
 * Obsidian arrow: an ash particle trail that spawns on every trail call while the arrow flies on
 * the server, and damage under the mod's obsidian arrow damage source.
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

public class ObsidianArrowItem extends AdvancedArrowItem {
    private static final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures",
            "textures/entity/projectiles/obsidian_arrow.png");

    public ObsidianArrowItem(Item.Properties properties) {
        // A probability of 1 makes nextInt(1) always return 0, so the chance roll never suppresses
        // the trail.
        super(ParticleTypes.ASH, location, 1, properties);
    }

    @Override
    public DamageSource getDamageSource(AbstractArrow arrow, @Nullable Entity shooter) {
        // Resolves the obsidian damage source through the arrow level's registry access.
        return ModDamageSources.arrowObsidian(arrow.level().registryAccess(),arrow, shooter);
    }
}
