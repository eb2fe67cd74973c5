// Stand-in for Minecraft's ConsumeItemTrigger: holds only what the mod calls, recording each trigger.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class ConsumeItemTrigger {
    // Host: {player, stack} per trigger.
    public final List<Object[]> triggered = new ArrayList<>();

    public void trigger(ServerPlayer player, ItemStack stack) {
        triggered.add(new Object[]{player, stack.copy()});
    }
}
