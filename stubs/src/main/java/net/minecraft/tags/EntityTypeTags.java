// Stand-in for Minecraft's EntityTypeTags: holds only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public final class EntityTypeTags {
    public static final TagKey<EntityType<?>> POWDER_SNOW_WALKABLE_MOBS = create(ResourceLocation.withDefaultNamespace("powder_snow_walkable_mobs"));

    private static TagKey<EntityType<?>> create(ResourceLocation location) {
        return TagKey.create(Registries.ENTITY_TYPE, location);
    }
}
