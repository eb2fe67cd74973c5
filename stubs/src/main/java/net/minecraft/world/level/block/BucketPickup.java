// Stand-in for Minecraft's BucketPickup: holds only what the mod calls.
package net.minecraft.world.level.block;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public interface BucketPickup {
    ItemStack pickupBlock(@Nullable Player player, LevelAccessor level, BlockPos pos, BlockState state);

    Optional<SoundEvent> getPickupSound(BlockState state);
}
