// Stand-in for Minecraft's ReloadableServerRegistries: holds only what the mod calls.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return LootTable.byKey(key);
        }
    }
}
