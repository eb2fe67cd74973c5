// Stand-in for Minecraft's PlayerInteractTrigger: holds only what the mod calls, recording each trigger.
package net.minecraft.advancements.critereon;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

import java.util.ArrayList;
import java.util.List;

public class PlayerInteractTrigger {
    // Host: {player, stack, entity} per trigger.
    public final List<Object[]> triggered = new ArrayList<>();

    public void trigger(ServerPlayer player, ItemStack stack, Entity entity) {
        triggered.add(new Object[]{player, stack.copy(), entity});
    }
}
