// Stand-in for Minecraft's CampfireBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CampfireBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;
    public static final MapCodec<CampfireBlock> CODEC = simpleCodec(CampfireBlock::new);

    public CampfireBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().define(LIT, true));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    public static boolean canLight(BlockState state) {
        return state.getBlock() instanceof CampfireBlock && !state.getValue(LIT);
    }
}
