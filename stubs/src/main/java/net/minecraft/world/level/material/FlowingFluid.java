// Stand-in for Minecraft's FlowingFluid: holds only what the mod calls.
package net.minecraft.world.level.material;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

// One class serves the source and the flowing form of water and lava; the pair is linked by Fluids.
public class FlowingFluid extends Fluid {
    private final boolean source;
    private final Supplier<Block> block;
    private final Supplier<Item> bucket;
    private final Supplier<SoundEvent> pickupSound;
    FlowingFluid sourceFluid;
    FlowingFluid flowingFluid;

    public FlowingFluid(boolean source, Supplier<Block> block, Supplier<Item> bucket, Supplier<SoundEvent> pickupSound) {
        this.source = source;
        this.block = block;
        this.bucket = bucket;
        this.pickupSound = pickupSound;
    }

    @Override
    public FluidState defaultFluidState() {
        return source ? new FluidState(this, 8, false) : getFlowing(7, false);
    }

    public Fluid getSource() {
        return sourceFluid;
    }

    public Fluid getFlowing() {
        return flowingFluid;
    }

    public FluidState getSource(boolean falling) {
        return new FluidState(sourceFluid, 8, falling);
    }

    public FluidState getFlowing(int amount, boolean falling) {
        return new FluidState(flowingFluid, amount, falling);
    }

    @Override
    public boolean isSame(Fluid other) {
        return other == sourceFluid || other == flowingFluid;
    }

    @Override
    public Item getBucket() {
        return bucket.get();
    }

    @Override
    public Optional<SoundEvent> getPickupSound() {
        return Optional.ofNullable(pickupSound.get());
    }

    @Override
    protected boolean isSource(FluidState state) {
        return source;
    }

    // Source is level 0; flowing amounts 1..8 map to levels 7..0 (falling is 8).
    @Override
    protected BlockState createLegacyBlock(FluidState state) {
        int level = source ? 0 : state.isFalling() ? 8 : 8 - Math.max(1, Math.min(8, state.getAmount()));
        return block.get().defaultBlockState().setValue(LiquidBlock.LEVEL, level);
    }
}
