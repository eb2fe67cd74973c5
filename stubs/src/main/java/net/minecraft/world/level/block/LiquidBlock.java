// Stand-in for Minecraft's LiquidBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import java.util.Optional;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;

public class LiquidBlock extends Block implements BucketPickup {
    public static final IntegerProperty LEVEL = BlockStateProperties.LEVEL;
    public final FlowingFluid fluid;

    public LiquidBlock(FlowingFluid fluid, Properties properties) {
        super(properties);
        this.fluid = fluid;
        registerDefaultState(defaultBlockState().define(LEVEL, 0));
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return simpleCodec(p -> new LiquidBlock(fluid, p));
    }

    // Level 0 is the source, 1..7 flow away from it, 8 and above fall.
    @Override
    protected FluidState getFluidState(BlockState state) {
        int level = state.getValue(LEVEL);
        if (level == 0) {
            return fluid.getSource(false);
        }
        return level >= 8 ? fluid.getFlowing(8, true) : fluid.getFlowing(8 - level, false);
    }

    @Override
    public ItemStack pickupBlock(Player player, LevelAccessor level, BlockPos pos, BlockState state) {
        if (state.getValue(LEVEL) == 0) {
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), 11);
            return new ItemStack(fluid.getBucket());
        }
        return ItemStack.EMPTY;
    }

    @Override
    public Optional<SoundEvent> getPickupSound() {
        return fluid.getPickupSound();
    }
}
