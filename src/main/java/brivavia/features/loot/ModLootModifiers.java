/*
 * Registers the serializer codecs for the two loot modifiers, add_item and remove_item, in the
 * functionalfeatures namespace. The deferred register only takes effect once register is called
 * with the mod event bus.
 */
package brivavia.features.loot;

import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModLootModifiers {
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "functionalfeatures");

    public static final Supplier<MapCodec<? extends IGlobalLootModifier>> ADD_ITEM = LOOT_MODIFIER_SERIALIZERS.register(
            "add_item", () -> AddItemModifier.CODEC);

    public static final Supplier<MapCodec<? extends IGlobalLootModifier>> REMOVE_ITEM = LOOT_MODIFIER_SERIALIZERS.register(
            "remove_item", () -> RemoveItemModifier.CODEC);


    /**
     * Hands the deferred register to the mod bus. Without this call the codecs never enter the
     * registry, and loot modifier data naming them cannot be decoded.
     */
    public static void register(IEventBus eventBus) {
        LOOT_MODIFIER_SERIALIZERS.register(eventBus);
    }
}
