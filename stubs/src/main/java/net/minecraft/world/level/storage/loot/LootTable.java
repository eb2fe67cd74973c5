// Stand-in for Minecraft's LootTable: holds only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.function.BiFunction;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

// data/NS/loot_table/PATH.json: pools with rolls and weighted item entries; no file rolls nothing.
public class LootTable {
    // Hook for NeoForge's global loot modifiers (set by the host's loader).
    public static BiFunction<ObjectArrayList<ItemStack>, LootContext, ObjectArrayList<ItemStack>> MODIFIERS;

    private final ResourceLocation lootTableId;

    private LootTable(ResourceLocation lootTableId) {
        this.lootTableId = lootTableId;
    }

    public static LootTable byKey(ResourceKey<LootTable> key) {
        return new LootTable(key.location());
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        RandomSource random = params.getLevel().getRandom();
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        JsonElement file = DataFiles.read("data/" + lootTableId.getNamespace() + "/loot_table/" + lootTableId.getPath() + ".json");
        if (file != null) {
            for (JsonElement pool : file.getAsJsonObject().getAsJsonArray("pools")) {
                // Rolls is read as a plain integer and each roll adds one single-count stack;
                // Minecraft also allows number providers, bonus rolls, conditions and item
                // functions.
                for (int roll = 0; roll < pool.getAsJsonObject().get("rolls").getAsInt(); roll++) {
                    out.add(pick(pool.getAsJsonObject(), random));
                }
            }
        }
        return MODIFIERS == null ? out : MODIFIERS.apply(out, new LootContext(random, lootTableId));
    }

    private static ItemStack pick(JsonObject pool, RandomSource random) {
        int total = 0;
        for (JsonElement entry : pool.getAsJsonArray("entries")) {
            total += weight(entry);
        }
        int pick = random.nextInt(total);
        for (JsonElement entry : pool.getAsJsonArray("entries")) {
            pick -= weight(entry);
            if (pick < 0) {
                // Treats every entry name as an item id, while Minecraft entries also have other
                // types such as tags, nested tables and empty.
                return new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(entry.getAsJsonObject().get("name").getAsString())));
            }
        }
        return ItemStack.EMPTY;
    }

    private static int weight(JsonElement entry) {
        return entry.getAsJsonObject().has("weight") ? entry.getAsJsonObject().get("weight").getAsInt() : 1;
    }
}
