// Stand-in for Minecraft's CandleCakeBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CandleCakeBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final MapCodec<CandleCakeBlock> CODEC = simpleCodec(CandleCakeBlock::new);

    public CandleCakeBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().define(LIT, false));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    public static boolean canLight(BlockState state) {
        return state.getBlock() instanceof CandleCakeBlock && !state.getValue(LIT);
    }
}
