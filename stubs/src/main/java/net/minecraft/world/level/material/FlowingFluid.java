// Stand-in for Minecraft's FlowingFluid: holds only what the mod calls.
package net.minecraft.world.level.material;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;

// One class serves the source and the flowing form of water and lava; Fluids links the pair.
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

    public Fluid getSource() {
        return sourceFluid;
    }

    public Fluid getFlowing() {
        return flowingFluid;
    }

    /**
     * This stub ignores falling, which Minecraft sets on the returned source state.
     */
    public FluidState getSource(boolean falling) {
        return sourceFluid.defaultFluidState();
    }

    @Override
    public Item getBucket() {
        return bucket.get();
    }

    @Override
    public Optional<SoundEvent> getPickupSound() {
        return Optional.of(pickupSound.get());
    }

    @Override
    boolean isSource() {
        return source;
    }

    @Override
    BlockState createLegacyBlock() {
        // Minecraft derives a flowing block's level from the fluid amount. This stub always uses
        // 1.
        return block.get().defaultBlockState().setValue(LiquidBlock.LEVEL, source ? 0 : 1);
    }
}
