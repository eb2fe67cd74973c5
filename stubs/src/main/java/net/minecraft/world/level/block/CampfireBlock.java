// Stand-in for Minecraft's CampfireBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

/**
 * Minecraft also refuses a waterlogged campfire. This stub checks only the class and LIT.
 */
public class CampfireBlock extends Block {
    public static final BooleanProperty LIT = BlockStateProperties.LIT;

    public CampfireBlock(Properties properties) {
        super(properties);
        registerDefaultState(defaultBlockState().setValue(LIT, true));
    }

    public static boolean canLight(BlockState state) {
        return state.getBlock() instanceof CampfireBlock && !state.getValue(LIT);
    }
}
