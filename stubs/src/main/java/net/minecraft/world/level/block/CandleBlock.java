// Stand-in for Minecraft's CandleBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CandleBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public CandleBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    /**
     * Minecraft also refuses a waterlogged candle. This stub checks only the class and LIT.
     */
    public static boolean canLight(BlockState state) {
        return state.getBlock() instanceof CandleBlock && !state.getValue(LIT);
    }
}
