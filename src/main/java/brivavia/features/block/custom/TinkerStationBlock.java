/*
 * Lets players place items on the station and take them off by right-click, and creates a
 * TinkerStationEntity at the block's position to hold them. An empty hand takes the last stored
 * item back. A non-tool item is offered to the entity's slots. A ModToolItem triggers useTool once
 * a target is present. When the block is removed, the entity's stored stacks are dropped first.
 */
package brivavia.features.block.custom;

import com.mojang.serialization.MapCodec;

import brivavia.features.block.entity.TinkerStationEntity;
import brivavia.features.item.custom.ModToolItem;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;

public class TinkerStationBlock extends BaseEntityBlock {
    public TinkerStationBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    protected MapCodec<? extends BaseEntityBlock> codec() {
        // Rebuilds the block from its properties alone, since it has no other fields to serialize.
        return simpleCodec(TinkerStationBlock::new);
    }

    /**
     * Returns CONSUME whenever the entity exists, even if nothing changed, so neither the
     * empty-hand fallback nor the held item's own use runs. A missing entity throws. Example: an
     * empty hand on a station holding a target and a module gets the module first, because
     * takeItem empties slot 1 before slot 0.
     */
    public @NotNull ItemInteractionResult useItemOn(ItemStack stack, @NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        if (level.getBlockEntity(pos) instanceof TinkerStationEntity entity) {
            if (stack.isEmpty()){
                ItemStack newstack = entity.takeItem();
                if (!newstack.isEmpty()) {
                    player.setItemInHand(hand, newstack);
                    entity.doSounds(pos, SoundEvents.ITEM_PICKUP);
                }
            }
            else if (!(stack.getItem() instanceof ModToolItem)) {
                if (entity.addItem(stack)){
                    // Only one item leaves the hand because addItem stores a single-count copy.
                    stack.shrink(1);
                    entity.doSounds(pos, SoundEvents.ITEM_FRAME_ROTATE_ITEM);
                }
            }
            else {
                if (!entity.getFirstItem().isEmpty()){
                    entity.useTool(stack, level, pos, player);
                }
            }

            return ItemInteractionResult.CONSUME;
        }
        throw new IllegalStateException("MISSING CONTAINER");
    }


    public @NotNull RenderShape getRenderShape(@NotNull BlockState state) {
        // BaseEntityBlock renders nothing by default, so MODEL is needed for the block's model to
        // be drawn.
        return RenderShape.MODEL;
    }


    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new TinkerStationEntity(pPos, pState);
    }

    @Override
    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        BlockEntity entity = level.getBlockEntity(pos);
        if (entity instanceof TinkerStationEntity be) {
            // Pops the stored target and module out while the block entity is still there.
            be.drops();
        }

        super.onRemove(state, level, pos, newState, movedByPiston);
    }
}
