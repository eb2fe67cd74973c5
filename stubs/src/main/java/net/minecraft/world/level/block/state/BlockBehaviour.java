// Stand-in for Minecraft's BlockBehaviour: holds only what the mod calls.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToIntFunction;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
    /**
     * Minecraft builds every state up front from a state definition. This stub makes states on
     * demand and caches one per distinct property map, so equal states stay the same object.
     */
    final Map<Map<Object, Object>, BlockState> states = new HashMap<>();

    protected BlockBehaviour(Properties properties) {
    }

    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return new MapCodec<>() {
            public B decode(Map<String, Object> map) {
                return factory.apply(Properties.of());
            }

            public void encode(B value, Map<String, Object> out) {
            }
        };
    }

    protected abstract MapCodec<? extends Block> codec();

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
    }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
    }

    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
    }

    protected RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    protected FluidState getFluidState(BlockState state) {
        return Fluids.EMPTY.defaultFluidState();
    }

    protected boolean canBeReplaced(BlockState state, Fluid fluid) {
        return state.is(BlockTags.REPLACEABLE);
    }

    // Hardness, sound and light: the host reads none of them.
    public static class Properties {
        public static Properties of() {
            return new Properties();
        }

        public Properties strength(float strength) {
            return this;
        }

        public Properties destroyTime(float time) {
            return this;
        }

        public Properties sound(SoundType soundType) {
            return this;
        }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) {
            return this;
        }
    }
}
