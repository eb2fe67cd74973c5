// Stand-in for Minecraft's BaseFireBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseFireBlock extends Block {
    protected BaseFireBlock(Properties properties) {
        super(properties);
    }

    public static BlockState getState(LevelAccessor level, BlockPos pos) {
        // Always plain fire's default state, whereas the game picks soul fire over soul soil or
        // soul sand.
        return Blocks.FIRE.defaultBlockState();
    }

    public static boolean canBePlacedAt(LevelAccessor level, BlockPos pos, Direction direction) {
        BlockState below = level.getBlockState(pos.below());
        return level.getBlockState(pos).isAir() && !below.isAir() && below.getFluidState().isEmpty();
    }
}
