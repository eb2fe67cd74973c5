package brivavia.features.block.custom;

import java.util.ArrayDeque;
import java.util.Queue;

import brivavia.features.block.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Soaks up the lava around it, the way a sponge soaks up water, and turns into the wet lava
 * sponge.
 */
public class LavaSpongeBlock extends Block {
    // Lava further than this many steps from the sponge stays.
    private static final int MAX_DEPTH = 6;
    private static final int MAX_COUNT = 64;

    public LavaSpongeBlock(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public void onPlace(BlockState pState, Level pLevel, BlockPos pPos, BlockState pOldState, boolean pMovedByPiston) {
        // A state change of the sponge itself is not a new placement.
        if (!pOldState.is(pState.getBlock())) {
            tryAbsorbLava(pLevel, pPos);
        }
    }

    @Override
    public void neighborChanged(BlockState pState, Level pLevel, BlockPos pPos, Block pNeighborBlock, BlockPos pNeighborPos, boolean pMovedByPiston) {
        tryAbsorbLava(pLevel, pPos);
    }

    protected void tryAbsorbLava(Level level, BlockPos pos) {
        if (removeLava(level, pos)) {
            level.setBlock(pos, ModBlocks.LAVA_SPONGE_WET.get().defaultBlockState(), Block.UPDATE_ALL);
            level.playSound(null, pos, SoundEvents.SPONGE_ABSORB, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }

    /**
     * Breadth-first from the sponge through connected lava, sources and flowing alike. Lava up to
     * MAX_DEPTH steps away is removed, at most MAX_COUNT blocks. Returns true if any was removed.
     */
    private boolean removeLava(Level level, BlockPos pos) {
        Queue<BlockPos> queue = new ArrayDeque<>();
        Queue<Integer> depths = new ArrayDeque<>();
        queue.add(pos);
        depths.add(0);
        int count = 0;
        while (!queue.isEmpty()) {
            BlockPos current = queue.poll();
            int depth = depths.poll();
            for (Direction direction : Direction.values()) {
                BlockPos next = current.relative(direction);
                if (level.getFluidState(next).is(FluidTags.LAVA)) {
                    // The change is sent without neighbour updates, which would start this search
                    // again from inside itself.
                    level.setBlock(next, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                    count++;
                    if (count >= MAX_COUNT) {
                        return true;
                    }
                    // Removed lava is air now, so it is never visited twice.
                    if (depth + 1 < MAX_DEPTH) {
                        queue.add(next);
                        depths.add(depth + 1);
                    }
                }
            }
        }
        return count > 0;
    }
}
