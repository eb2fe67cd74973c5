/*
 * Global loot modifier that takes every stack of one item out of the generated loot when its
 * conditions hold. CODEC reads the conditions and the item id from the modifier's JSON, and the
 * constructor stores them. doApply then tests the conditions and filters the loot list in place.
 */
package brivavia.features.loot;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.common.loot.LootModifier;

import org.jetbrains.annotations.NotNull;

public class RemoveItemModifier extends LootModifier {
    /**
     * "item" is required and names the item taken out of the loot.
     */
    public static final MapCodec<RemoveItemModifier> CODEC = RecordCodecBuilder.mapCodec(inst ->
            LootModifier.codecStart(inst)
               .and(BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").forGetter(e -> e.item))
            .apply(inst, RemoveItemModifier::new)
            );

    private final Item item;

    /**
     * The arguments come in the codec's order: the conditions from codecStart first, then the
     * decoded item.
     */
    public RemoveItemModifier(LootItemCondition[] conditionsIn, Item item) {
        super(conditionsIn);
        this.item = item;
    }

    @Override
    protected @NotNull ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                          LootContext context) {
        // The first failing condition returns the loot untouched, so with no conditions the item
        // is always removed.
        for (LootItemCondition condition : this.conditions) {
            if (!condition.test(context)) {
                return generatedLoot;
            }
        }

        // Every stack of the item goes, whatever its count or components.
        generatedLoot.removeIf(stack -> stack.is(this.item));

        // The same list is returned, changed in place, and an empty loot list stays empty.
        return generatedLoot;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
