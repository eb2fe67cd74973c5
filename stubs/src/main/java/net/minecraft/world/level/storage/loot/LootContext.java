// Stand-in for Minecraft's LootContext: holds only what the mod calls.
package net.minecraft.world.level.storage.loot;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;

public class LootContext {
    private final LootParams params;
    private final RandomSource random;
    @Nullable
    private ResourceLocation queriedLootTableId;

    public LootContext(LootParams params, RandomSource random, @Nullable ResourceLocation queriedLootTableId) {
        this.params = params;
        this.random = random;
        this.queriedLootTableId = queriedLootTableId;
    }

    public RandomSource getRandom() {
        return random;
    }

    public ServerLevel getLevel() {
        return params.getLevel();
    }

    public boolean hasParam(LootContextParam<?> param) {
        return params.hasParam(param);
    }

    @Nullable
    public <T> T getParamOrNull(LootContextParam<T> param) {
        return params.getParamOrNull(param);
    }

    // NeoForge: the id of the table being rolled, read by the loot_table_id condition.
    @Nullable
    public ResourceLocation getQueriedLootTableId() {
        return queriedLootTableId;
    }

    public void setQueriedLootTableId(@Nullable ResourceLocation id) {
        this.queriedLootTableId = id;
    }
}
