// Stand-in for Minecraft's AbstractCauldronBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public abstract class AbstractCauldronBlock extends Block {
    protected AbstractCauldronBlock(Properties properties) {
        super(properties);
    }

    public abstract boolean isFull(BlockState state);
}
