// Stand-in for Minecraft's CauldronBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class CauldronBlock extends AbstractCauldronBlock {
    public CauldronBlock(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isFull(BlockState state) {
        return false;
    }
}
