// Stand-in for Minecraft's ClipContext: holds only what the mod calls.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final Fluid fluid;

    /**
     * The block mode and the entity are ignored here. The game uses them to choose the block
     * shapes for the trace.
     */
    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.fluid = fluid;
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }

    public Fluid getFluidMode() {
        return fluid;
    }

    public enum Block {
        OUTLINE
    }

    public enum Fluid {
        NONE, SOURCE_ONLY, ANY;

        public boolean canPick(FluidState state) {
            return this == ANY ? !state.isEmpty() : this == SOURCE_ONLY && state.isSource();
        }
    }
}
