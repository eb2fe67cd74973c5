// Stand-in for Minecraft's CandleBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CandleBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final MapCodec<CandleBlock> CODEC = simpleCodec(CandleBlock::new);

    public CandleBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().define(LIT, false));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    public static boolean canLight(BlockState state) {
        return state.getBlock() instanceof CandleBlock && !state.getValue(LIT);
    }
}
