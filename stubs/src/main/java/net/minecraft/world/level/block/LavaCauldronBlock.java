// Stand-in for Minecraft's LavaCauldronBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class LavaCauldronBlock extends AbstractCauldronBlock {
    public LavaCauldronBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFull(BlockState state) {
        return true;
    }
}
