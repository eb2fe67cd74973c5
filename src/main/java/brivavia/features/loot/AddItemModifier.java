/*
 * A global loot modifier that adds one stack of a configured item to generated loot with a
 * configured probability, once all its conditions pass. CODEC reads the item id and an optional
 * chance. A missing chance defaults to 1.0, so the item is always added. ModLootModifiers
 * registers this codec under add_item.
 */
package brivavia.features.loot;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class AddItemModifier extends LootModifier {
    public static final MapCodec<AddItemModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            LootModifier.codecStart(inst)
               .and(
                       BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(e -> e.item))
               .and(Codec.FLOAT.optionalFieldOf("chance").forGetter(m -> Optional.of(m.odds)))
            .apply(inst, (conditions, item, odds) -> new AddItemModifier(conditions, item, odds.orElse(1.0f)))
            );

    private final Item item;
    private final float odds;

    public AddItemModifier(LootItemCondition[] conditionsIn, Item item, float odds){
        super(conditionsIn);
        this.item = item;
        this.odds = odds;}

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context) {


        // Any failing condition returns the loot unchanged. An empty conditions array lets every
        // call through.
        for (LootItemCondition condition : this.conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }

        RandomSource random = context.getRandom();

        // nextFloat is in [0,1), so odds 0.25 adds the item about one time in four, odds of 1 or
        // more always add it, and odds of 0 or less never do.
        if(random.nextFloat() < this.odds) {
            // Adds a new stack of count 1, kept separate from any matching stack already in the
            // list.
            generatedLoot.add(new ItemStack(this.item));
        }

        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }

    public float getOdds() {
        return this.odds;
    }

    public Item getItem() {
        return this.item;
    }
}
