/*
 * Builds DamageSource values for four arrow types, each of which ties a damage type key in the
 * functionalfeatures namespace to the arrow as the direct source, plus an optional shooter. Each
 * factory looks its key up in the damage type registry of the given RegistryAccess, and getOrThrow
 * throws if that key is not registered there.
 */
package brivavia.features.util;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;

public class ModDamageSources {
	/**
	 * pShooter may be null, and the arrow is then the only entity recorded; the four factories
	 * differ only in the key they resolve.
	 */
	public static DamageSource arrowObsidian(RegistryAccess registry, AbstractArrow pArrow, @Nullable Entity pShooter) {
		return new DamageSource(registry.lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ARROW_OBSIDIAN), pArrow, pShooter);
	}
	public static DamageSource arrowAmethyst(RegistryAccess registry, AbstractArrow pArrow, @Nullable Entity pShooter) {
		return new DamageSource(registry.lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ARROW_AMETHYST), pArrow, pShooter);
	}
	public static DamageSource arrowEcho(RegistryAccess registry, AbstractArrow pArrow, @Nullable Entity pShooter) {
		return new DamageSource(registry.lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ARROW_ECHO), pArrow, pShooter);
	}
	public static DamageSource arrowPrismarine(RegistryAccess registry, AbstractArrow pArrow, @Nullable Entity pShooter) {
		return new DamageSource(registry.lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(ARROW_PRISMARINE), pArrow, pShooter);
	}
	/**
	 * These keys are declared after the methods, but static fields are initialised when the class
	 * loads, before any factory can run, so the factories always see them.
	 */
	public static final ResourceKey<DamageType> ARROW_OBSIDIAN = ResourceKey.create(Registries.DAMAGE_TYPE,
			ResourceLocation.fromNamespaceAndPath("functionalfeatures", "arrow_obsidian"));
	public static final ResourceKey<DamageType> ARROW_AMETHYST = ResourceKey.create(Registries.DAMAGE_TYPE,
			ResourceLocation.fromNamespaceAndPath("functionalfeatures", "arrow_amethyst"));
	public static final ResourceKey<DamageType> ARROW_ECHO = ResourceKey.create(Registries.DAMAGE_TYPE,
			ResourceLocation.fromNamespaceAndPath("functionalfeatures", "arrow_echo"));
	public static final ResourceKey<DamageType> ARROW_PRISMARINE = ResourceKey.create(Registries.DAMAGE_TYPE,
			ResourceLocation.fromNamespaceAndPath("functionalfeatures", "arrow_prismarine"));
}
