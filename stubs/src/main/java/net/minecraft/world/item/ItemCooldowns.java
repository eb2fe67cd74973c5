// Stand-in for Minecraft's ItemCooldowns: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    // Per item: the tick the cooldown started and the tick it ends.
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) {
        return cooldowns.containsKey(item);
    }

    public float getCooldownPercent(Item item, float partialTicks) {
        int[] span = cooldowns.get(item);
        return span == null ? 0.0F : Math.max(0.0F, (span[1] - tickCount - partialTicks) / (span[1] - span[0]));
    }

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(span -> span[1] <= tickCount);
    }
}
