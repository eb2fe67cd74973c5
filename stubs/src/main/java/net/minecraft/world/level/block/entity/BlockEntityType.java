// Stand-in for Minecraft's BlockEntityType: holds only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

// Blocks make their own block entities (EntityBlock.newBlockEntity), so a type holds nothing.
public class BlockEntityType<T extends BlockEntity> {
    public static final BlockEntityType<BeaconBlockEntity> BEACON = new BlockEntityType<>();

    public static final class Builder<T extends BlockEntity> {
        public static <T extends BlockEntity> Builder<T> of(BiFunction<BlockPos, BlockState, ? extends T> factory, Block... validBlocks) {
            return new Builder<>();
        }

        public BlockEntityType<T> build(Object dataType) {
            return new BlockEntityType<>();
        }
    }
}
