// Stand-in for NeoForge's LootTableIdCondition: holds only what the mod calls.
package net.neoforged.neoforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public record LootTableIdCondition(ResourceLocation targetLootTableId) implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        return targetLootTableId.equals(context.getQueriedLootTableId());
    }
}
