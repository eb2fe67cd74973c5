// Stand-in for Minecraft's FluidState: holds only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Keeps only the fluid type, while Minecraft's fluid states also carry properties such as level
 * and falling.
 */
public final class FluidState {
    private final Fluid type;

    FluidState(Fluid type) {
        this.type = type;
    }

    public Fluid getType() {
        return type;
    }

    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }

    public boolean isSource() {
        return type.isSource();
    }

    public boolean is(TagKey<Fluid> tag) {
        return BuiltInRegistries.FLUID.isTagged(tag, type);
    }

    public BlockState createLegacyBlock() {
        return type.createLegacyBlock();
    }
}
