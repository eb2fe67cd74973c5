// Stand-in for NeoForge's LootModifier: holds only what the mod calls.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootModifier implements IGlobalLootModifier {
    private static final String LOOT_TABLE_ID = "neoforge:loot_table_id";

    // A JSON list of conditions; the host knows neoforge:loot_table_id.
    private static final Codec<LootItemCondition[]> CONDITIONS_CODEC = Codec.of(LootModifier::encodeConditions, LootModifier::decodeConditions);

    protected final LootItemCondition[] conditions;

    protected LootModifier(LootItemCondition[] conditions) {
        this.conditions = conditions;
    }

    public static <T extends LootModifier> RecordCodecBuilder.P1<T, LootItemCondition[]> codecStart(RecordCodecBuilder.Instance<T> instance) {
        return instance.group(CONDITIONS_CODEC.fieldOf("conditions").forGetter(modifier -> modifier.conditions));
    }

    @Override
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }
        return doApply(generatedLoot, context);
    }

    protected abstract ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    private static LootItemCondition[] decodeConditions(Object tree) {
        List<LootItemCondition> out = new ArrayList<>();
        for (Object element : (List<?>) tree) {
            Map<?, ?> condition = (Map<?, ?>) element;
            Object type = condition.get("condition");
            if (!LOOT_TABLE_ID.equals(type)) {
                throw new IllegalArgumentException("Unknown loot condition " + type);
            }
            out.add(new LootTableIdCondition(ResourceLocation.parse((String) condition.get("loot_table_id"))));
        }
        return out.toArray(new LootItemCondition[0]);
    }

    private static Object encodeConditions(LootItemCondition[] conditions) {
        List<Object> out = new ArrayList<>();
        for (LootItemCondition condition : conditions) {
            if (!(condition instanceof LootTableIdCondition idCondition)) {
                throw new IllegalArgumentException("Cannot encode loot condition " + condition);
            }
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("condition", LOOT_TABLE_ID);
            map.put("loot_table_id", idCondition.targetLootTableId().toString());
            out.add(map);
        }
        return out;
    }
}
