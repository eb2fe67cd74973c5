// Stand-in for Minecraft's ItemCooldowns: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(Item item) {
        return getCooldownPercent(item, 0.0F) > 0.0F;
    }

    public float getCooldownPercent(Item item, float partialTicks) {
        int[] span = cooldowns.get(item);
        if (span == null) {
            return 0.0F;
        }
        float total = span[1] - span[0];
        float left = span[1] - (tickCount + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void addCooldown(Item item, int ticks) {
        cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
    }

    public void removeCooldown(Item item) {
        cooldowns.remove(item);
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(span -> span[1] <= tickCount);
    }
}
