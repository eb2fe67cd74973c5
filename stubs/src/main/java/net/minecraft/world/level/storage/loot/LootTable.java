// Stand-in for Minecraft's LootTable: holds only what the mod calls.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    public static final LootTable EMPTY = new LootTable(null, List.of());
    // Hook for NeoForge's global loot modifiers (set by the host's loot modifier code).
    public static BiFunction<ObjectArrayList<ItemStack>, LootContext, ObjectArrayList<ItemStack>> MODIFIERS;

    static {
        BuiltInRegistries.LOOT_TABLE.setDataLoader(LootTable::load);
    }

    @Nullable
    private final ResourceLocation lootTableId;
    private final List<Pool> pools;

    private LootTable(@Nullable ResourceLocation lootTableId, List<Pool> pools) {
        this.lootTableId = lootTableId;
        this.pools = pools;
    }

    // Host: the table under this key, read from the data files; EMPTY when there is none.
    public static LootTable byKey(ResourceKey<LootTable> key) {
        return BuiltInRegistries.LOOT_TABLE.getHolder(key).map(Holder::value).orElse(EMPTY);
    }

    @Nullable
    public ResourceLocation getLootTableId() {
        return lootTableId;
    }

    public ObjectArrayList<ItemStack> getRandomItems(LootParams params) {
        LootContext context = new LootContext(params, params.getLevel().getRandom(), lootTableId);
        ObjectArrayList<ItemStack> out = new ObjectArrayList<>();
        for (Pool pool : pools) {
            pool.roll(context.getRandom(), out);
        }
        if (MODIFIERS != null) {
            out = MODIFIERS.apply(out, context);
        }
        return out;
    }

    // data/NS/loot_table/PATH.json: pools with rolls and weighted item entries (set_count and
    // random_chance understood).
    @Nullable
    static LootTable load(ResourceLocation id) {
        JsonElement file = DataFiles.read("data/" + id.getNamespace() + "/loot_table/" + id.getPath() + ".json");
        if (file == null) {
            return null;
        }
        List<Pool> pools = new ArrayList<>();
        JsonObject root = file.getAsJsonObject();
        if (root.has("pools")) {
            for (JsonElement p : root.getAsJsonArray("pools")) {
                JsonObject pool = p.getAsJsonObject();
                List<Entry> entries = new ArrayList<>();
                for (JsonElement e : pool.getAsJsonArray("entries")) {
                    JsonObject entry = e.getAsJsonObject();
                    String type = entry.has("type") ? entry.get("type").getAsString() : "minecraft:item";
                    ResourceLocation item = type.endsWith("item") ? ResourceLocation.parse(entry.get("name").getAsString()) : null;
                    int weight = entry.has("weight") ? entry.get("weight").getAsInt() : 1;
                    int[] count = {1, 1};
                    if (entry.has("functions")) {
                        for (JsonElement f : entry.getAsJsonArray("functions")) {
                            JsonObject function = f.getAsJsonObject();
                            if (function.get("function").getAsString().endsWith("set_count")) {
                                count = range(function.get("count"));
                            }
                        }
                    }
                    entries.add(new Entry(item, weight, count[0], count[1], chance(entry)));
                }
                int[] rolls = pool.has("rolls") ? range(pool.get("rolls")) : new int[]{1, 1};
                pools.add(new Pool(rolls[0], rolls[1], entries, chance(pool)));
            }
        }
        return new LootTable(id, pools);
    }

    // A number, or {"min": a, "max": b} (a uniform provider).
    private static int[] range(JsonElement value) {
        if (value.isJsonPrimitive()) {
            int n = (int) Math.floor(value.getAsFloat());
            return new int[]{n, n};
        }
        JsonObject obj = value.getAsJsonObject();
        if (obj.has("value")) {
            int n = (int) Math.floor(obj.get("value").getAsFloat());
            return new int[]{n, n};
        }
        return new int[]{(int) Math.floor(obj.get("min").getAsFloat()), (int) Math.floor(obj.get("max").getAsFloat())};
    }

    private static float chance(JsonObject obj) {
        float chance = 1.0F;
        if (obj.has("conditions")) {
            for (JsonElement c : obj.getAsJsonArray("conditions")) {
                JsonObject condition = c.getAsJsonObject();
                if (condition.get("condition").getAsString().endsWith("random_chance")) {
                    chance *= condition.get("chance").getAsFloat();
                }
            }
        }
        return chance;
    }

    private static int between(RandomSource random, int min, int max) {
        return max <= min ? min : min + random.nextInt(max - min + 1);
    }

    private record Entry(@Nullable ResourceLocation item, int weight, int minCount, int maxCount, float chance) {
    }

    private record Pool(int minRolls, int maxRolls, List<Entry> entries, float chance) {
        void roll(RandomSource random, List<ItemStack> out) {
            if (chance < 1.0F && random.nextFloat() >= chance) {
                return;
            }
            int rolls = between(random, minRolls, maxRolls);
            for (int i = 0; i < rolls; i++) {
                List<Entry> usable = new ArrayList<>();
                int total = 0;
                for (Entry entry : entries) {
                    if (entry.chance >= 1.0F || random.nextFloat() < entry.chance) {
                        usable.add(entry);
                        total += entry.weight;
                    }
                }
                if (total <= 0) {
                    continue;
                }
                int pick = random.nextInt(total);
                for (Entry entry : usable) {
                    pick -= entry.weight;
                    if (pick < 0) {
                        Item item = entry.item == null ? null : BuiltInRegistries.ITEM.get(entry.item);
                        int count = between(random, entry.minCount, entry.maxCount);
                        if (item != null && count > 0) {
                            out.add(new ItemStack(item, count));
                        }
                        break;
                    }
                }
            }
        }
    }
}
