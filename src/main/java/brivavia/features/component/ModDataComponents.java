/*
 * Registers the mod's item data components under the "functionalfeatures" namespace through one
 * deferred register. Each holder comes from a helper that applies a builder setup, and the actual
 * build is deferred until registration fires. Every component here is persistent, so it is saved
 * with the item using the codec given. register(IEventBus) must be called on the mod event bus for
 * these holders to resolve.
 */
package brivavia.features.component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENT_TYPES =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, "functionalfeatures");

    /**
     * UPGRADES stores a raw CompoundTag, so its layout is set by whatever code writes it rather
     * than by a codec schema.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<CompoundTag>> UPGRADES =
            register("upgrades", builder -> builder.persistent(CompoundTag.CODEC));

    /**
     * MODULES, ELYTRA, ARMOR and CONTENTS all share the item-container codec and differ only in
     * their registry name.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> MODULES =
            register("modules", builder -> builder.persistent(ItemContainerContents.CODEC));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> ELYTRA =
            register("elytra", builder -> builder.persistent(ItemContainerContents.CODEC));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> ARMOR =
            register("armor", builder -> builder.persistent(ItemContainerContents.CODEC));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<ItemContainerContents>> CONTENTS =
            register("contents", builder -> builder.persistent(ItemContainerContents.CODEC));

    /**
     * VOLUME and LOADED are plain integers; the codec enforces no range, so any bounds must be
     * kept by the code that sets them.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> VOLUME =
            register("volume", builder -> builder.persistent(Codec.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> LOADED =
            register("loaded", builder -> builder.persistent(Codec.INT));

    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> ACTIVE =
            register("active", builder -> builder.persistent(Codec.BOOL));


    /**
     * The supplier runs only when the register fires, so builder() and build() happen at
     * registration time. The operator only configures the builder, for example by marking it
     * persistent with a codec. This overload shares its name with register(IEventBus) but differs
     * in parameters.
     */
    private static <T> DeferredHolder<DataComponentType<?>, DataComponentType<T>> register(String name, UnaryOperator<DataComponentType.Builder<T>> builderOperator) {
        return DATA_COMPONENT_TYPES.register(name, () -> builderOperator.apply(DataComponentType.builder()).build());
    }

    public static void register(IEventBus eventBus) {
        DATA_COMPONENT_TYPES.register(eventBus);
    }
}
