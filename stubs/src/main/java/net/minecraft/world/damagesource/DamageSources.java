// Stand-in for Minecraft's DamageSources: holds only what the mod calls.
package net.minecraft.world.damagesource;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.Level;

public class DamageSources {
    private static final ResourceKey<DamageType> ARROW = key("arrow");
    private static final ResourceKey<DamageType> GENERIC = key("generic");
    private static final Map<Level, DamageSources> PER_LEVEL = new WeakHashMap<>();

    private final HolderLookup.RegistryLookup<DamageType> damageTypes;

    public DamageSources(RegistryAccess registryAccess) {
        this.damageTypes = registryAccess.lookupOrThrow(Registries.DAMAGE_TYPE);
    }

    // Host: one instance per level, over that level's registry access.
    public static synchronized DamageSources of(Level level) {
        return PER_LEVEL.computeIfAbsent(level, l -> new DamageSources(l.registryAccess()));
    }

    private static ResourceKey<DamageType> key(String path) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(path));
    }

    public DamageSource source(ResourceKey<DamageType> key, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        return new DamageSource(damageTypes.getOrThrow(key), directEntity, causingEntity);
    }

    public DamageSource arrow(AbstractArrow arrow, @Nullable Entity owner) {
        return source(ARROW, arrow, owner);
    }

    public DamageSource generic() {
        return source(GENERIC, null, null);
    }
}
