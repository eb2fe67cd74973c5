// Stand-in for NeoForge's LootModifier: holds only what the mod calls.
package net.neoforged.neoforge.common.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/**
 * Applies doApply only when every condition passes; decoding reads just each entry's
 * loot_table_id, and encoding casts each condition to LootTableIdCondition, so other types throw
 * ClassCastException, unlike NeoForge's codec for all registered conditions.
 */
public abstract class LootModifier implements IGlobalLootModifier {
    // The host knows one condition: {"condition":"neoforge:loot_table_id","loot_table_id":"ns:path"}.
    private static final Codec<LootItemCondition[]> CONDITIONS_CODEC = Codec.of(
            conditions -> Arrays.stream(conditions).map(condition -> Map.of("condition", "neoforge:loot_table_id",
                    "loot_table_id", ((LootTableIdCondition) condition).targetLootTableId().toString())).toList(),
            tree -> ((List<?>) tree).stream().map(condition -> new LootTableIdCondition(
                    ResourceLocation.parse((String) ((Map<?, ?>) condition).get("loot_table_id")))).toArray(LootItemCondition[]::new));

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
}
