// Stand-in for Minecraft's BlockTags: holds only what the mod calls.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> BEEHIVES = create(ResourceLocation.withDefaultNamespace("beehives"));
    public static final TagKey<Block> CONVERTABLE_TO_MUD = create(ResourceLocation.withDefaultNamespace("convertable_to_mud"));
    public static final TagKey<Block> REPLACEABLE = create(ResourceLocation.withDefaultNamespace("replaceable"));

    public static TagKey<Block> create(ResourceLocation location) {
        return TagKey.create(Registries.BLOCK, location);
    }
}
