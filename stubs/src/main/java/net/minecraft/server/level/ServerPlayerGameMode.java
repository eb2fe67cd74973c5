// Stand-in for Minecraft's ServerPlayerGameMode: the host's use actions of a player.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;

public class ServerPlayerGameMode {

    // Right-click in the air: Item.use, its result stack goes into the hand.
    public static InteractionResult useItem(Player player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = stack.getItem().use(level, player, hand);
        if (result.getObject() != stack) {
            player.setItemInHand(hand, result.getObject());
        }
        return result.getResult();
    }

    // Right-click on a block: the cancellable event, the block's useItemOn, then useWithoutItem, then the item's useOn.
    public static InteractionResult useItemOn(Player player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        PlayerInteractEvent.RightClickBlock event = NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, hit.getBlockPos()));
        if (event.isCanceled()) {
            return event.getCancellationResult();
        }
        BlockState state = level.getBlockState(hit.getBlockPos());
        ItemInteractionResult itemResult = state.useItemOn(stack, level, player, hand, hit);
        if (itemResult.consumesAction()) {
            return itemResult.result();
        }
        if (itemResult == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
            InteractionResult result = state.useWithoutItem(level, player, hit);
            if (result.consumesAction()) {
                return result;
            }
        }
        return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hit));
    }

    // A player breaks a block: it is removed first, then its drops are made with the block entity it had.
    public static void destroyBlock(Player player, Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        level.setBlock(pos, level.getFluidState(pos).createLegacyBlock(), 3);
        Block.dropResources(state, level, pos, blockEntity);
    }
}
