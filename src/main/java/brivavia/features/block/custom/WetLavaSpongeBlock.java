/*
 * Turns the wet lava sponge into the solid lava sponge once water touches any of its six sides.
 * The check runs when the block is placed and again whenever a neighbour changes, so a sponge
 * placed dry still cools when water later flows next to it. tryCool does the swap, sound and
 * smoke, and touchesWater does the check.
 */
package brivavia.features.block.custom;

import brivavia.features.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A lava sponge full of lava. Water on any side cools it into the solid lava sponge.
 */
public class WetLavaSpongeBlock extends Block {
    public WetLavaSpongeBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void onPlace(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        // Only a real placement runs the check; a change between states of this same block does
        // not.
        if (!pOldState.is(pState.getBlock())) {
            tryCool(pLevel, pPos);
        }
    }

    @Override
    public void neighborChanged(BlockState pState, Level pLevel, BlockPos pPos, Block pNeighborBlock, BlockPos pNeighborPos, boolean pMovedByPiston) {
        tryCool(pLevel, pPos);
    }

    protected void tryCool(Level level, BlockPos pos) {
        if (touchesWater(level, pos)) {
            // UPDATE_ALL sends the new block to clients and notifies the neighbours.
            level.setBlock(pos, ModBlocks.LAVA_SPONGE_SOLID.get().defaultBlockState(), Block.UPDATE_ALL);
            level.playSound(null, pos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 1.0F, 1.0F);
            for (int i = 0; i < 8; i++) {
                // Each of the eight puffs starts at a random x and z inside the block's top face,
                // one block above its base, with no motion.
                level.addParticle(ParticleTypes.LARGE_SMOKE, pos.getX() + Math.random(), pos.getY() + 1.0, pos.getZ() + Math.random(), 0.0, 0.0, 0.0);
            }
        }
    }

    // Water source or flowing water on any of the six sides.
    private static boolean touchesWater(Level level, BlockPos pos) {
        for (Direction direction : Direction.values()) {
            if (level.getFluidState(pos.relative(direction)).is(FluidTags.WATER)) {
                return true;
            }
        }
        return false;
    }
}
