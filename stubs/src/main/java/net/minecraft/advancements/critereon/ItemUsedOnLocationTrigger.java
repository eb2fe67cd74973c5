// Stand-in for Minecraft's ItemUsedOnLocationTrigger: holds only what the mod calls, recording each trigger.
package net.minecraft.advancements.critereon;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class ItemUsedOnLocationTrigger {
    // Host: {player, pos, stack} per trigger.
    public final List<Object[]> triggered = new ArrayList<>();

    public void trigger(ServerPlayer player, BlockPos pos, ItemStack stack) {
        triggered.add(new Object[]{player, pos, stack.copy()});
    }
}
