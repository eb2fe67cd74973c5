/*
 * Gives each test a fresh world. Host.start runs first, then a server level with seed 1 and one
 * server player is created, and Minecraft's client instance sees that same player and level as its
 * own. The helpers route item use through ServerPlayerGameMode with the main hand.
 */
package brivavia.features;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.loading.Host;

/**
 * The mod started on the host, a fresh server level and a server player who is also the client's
 * player, as in one process.
 */
final class Fixture {
    final ServerLevel level;
    final ServerPlayer player;

    Fixture() {
        Host.start();
        level = new ServerLevel(new MinecraftServer(), 1L);
        player = new ServerPlayer(level);
        level.addFreshEntity(player);
        // Client-side code under test reads Minecraft.getInstance(), so it sees the same player
        // and level that the server logic changes.
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = level;
    }

    ItemStack hold(ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // Returns the stack passed in, so callers can keep checking it after it is held.
        return stack;
    }

    ItemStack hand() {
        return player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    InteractionResult use() {
        return ServerPlayerGameMode.useItem(player, level, hand(), InteractionHand.MAIN_HAND);
    }

    InteractionResult useOn(BlockPos pos, Direction face) {
        // The hit lands on the block's centre on the given face, with inside false.
        BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false);
        return ServerPlayerGameMode.useItemOn(player, level, hand(), InteractionHand.MAIN_HAND, hit);
    }
}
