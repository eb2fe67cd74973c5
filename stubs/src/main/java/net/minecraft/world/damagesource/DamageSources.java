// Stand-in for Minecraft's DamageSources: holds only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class DamageSources {
    private final RegistryAccess registryAccess;

    private DamageSources(RegistryAccess registryAccess) {
        this.registryAccess = registryAccess;
    }

    public static DamageSources of(Level level) {
        return new DamageSources(level.registryAccess());
    }

    private DamageSource source(String type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(type));
        return new DamageSource(registryAccess.lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(key), directEntity, causingEntity);
    }

    public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) {
        return source("arrow", arrow, owner);
    }

    public DamageSource generic() {
        // Unlike Minecraft, which reuses one cached generic source, each call builds a new one.
        return source("generic", null, null);
    }
}
