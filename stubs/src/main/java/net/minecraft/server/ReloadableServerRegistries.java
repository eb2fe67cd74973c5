// Stand-in for Minecraft's ReloadableServerRegistries: holds only what the mod calls.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

public class ReloadableServerRegistries {
    public static class Holder {
        // Read from data/NS/loot_table/PATH.json; an absent table is empty.
        public LootTable getLootTable(ResourceKey<LootTable> key) {
            return LootTable.byKey(key);
        }
    }
}
