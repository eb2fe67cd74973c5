// Stand-in for Minecraft's BeehiveBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Not an entity block here, so no hive block entity is made.
 */
public class BeehiveBlock extends Block {
    public static final IntegerProperty HONEY_LEVEL = BlockStateProperties.LEVEL_HONEY;

    public BeehiveBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(HONEY_LEVEL, 0));
    }
}
