// Stand-in for Minecraft's BeehiveBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public class BeehiveBlock extends Block {
    public static final int MAX_HONEY_LEVELS = 5;
    public static final IntegerProperty HONEY_LEVEL = BlockStateProperties.LEVEL_HONEY;
    public static final MapCodec<BeehiveBlock> CODEC = simpleCodec(BeehiveBlock::new);

    public BeehiveBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().define(HONEY_LEVEL, 0));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }
}
