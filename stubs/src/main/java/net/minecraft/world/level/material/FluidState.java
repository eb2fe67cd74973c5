// Stand-in for Minecraft's FluidState: holds only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public final class FluidState {
    private final Fluid type;
    private final int amount;
    private final boolean falling;

    public FluidState(Fluid type, int amount, boolean falling) {
        this.type = type;
        this.amount = amount;
        this.falling = falling;
    }

    public Fluid getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isFalling() {
        return falling;
    }

    public boolean isEmpty() {
        return type == Fluids.EMPTY;
    }

    public boolean isSource() {
        return type.isSource(this);
    }

    public boolean is(Fluid fluid) {
        return type == fluid;
    }

    public boolean is(TagKey<Fluid> tag) {
        return BuiltInRegistries.FLUID.isTagged(tag, type);
    }

    public BlockState createLegacyBlock() {
        return type.createLegacyBlock(this);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FluidState f && f.type == type && f.amount == amount && f.falling == falling;
    }

    @Override
    public int hashCode() {
        return type.hashCode() * 31 + amount * 2 + (falling ? 1 : 0);
    }

    @Override
    public String toString() {
        return "FluidState{" + BuiltInRegistries.FLUID.getKey(type) + ", amount=" + amount + "}";
    }
}
