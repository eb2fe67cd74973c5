// Stand-in for Minecraft's CandleCakeBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CandleCakeBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public CandleCakeBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(LIT, false));
    }

    /**
     * Minecraft matches the candle cake block tag here. This stub matches the class instead.
     */
    public static boolean canLight(BlockState state) {
        return state.getBlock() instanceof CandleCakeBlock && !state.getValue(LIT);
    }
}
