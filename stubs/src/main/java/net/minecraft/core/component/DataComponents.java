// Stand-in for Minecraft's DataComponents: holds only what the mod calls.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class DataComponents {
    /**
     * Any int is accepted here; Minecraft limits the stack size to 1 through 99.
     */
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", Codec.INT);
    /**
     * Zero and negative values pass here, where Minecraft requires a positive maximum and a
     * non-negative damage.
     */
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", Codec.INT);
    public static final DataComponentType<Integer> DAMAGE = register("damage", Codec.INT);
    // Names are kept as their plain text.
    public static final DataComponentType<Component> CUSTOM_NAME = register("custom_name",
            Codec.STRING.xmap(Component::literal, Component::getString));
    public static final DataComponentType<Rarity> RARITY = register("rarity",
            Codec.STRING.xmap(s -> Rarity.valueOf(s.toUpperCase()), r -> r.name().toLowerCase()));
    public static final DataComponentType<Boolean> FIRE_RESISTANT = register("fire_resistant", Codec.BOOL);
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", ItemEnchantments.CODEC);
    public static final DataComponentType<FoodProperties> FOOD = register("food", FoodProperties.CODEC);
    public static final DataComponentType<PotionContents> POTION_CONTENTS = register("potion_contents", PotionContents.CODEC);
    public static final DataComponentType<ItemContainerContents> CONTAINER = register("container", ItemContainerContents.CODEC);
    public static final DataComponentType<BundleContents> BUNDLE_CONTENTS = register("bundle_contents", BundleContents.CODEC);

    private static <T> DataComponentType<T> register(String name, Codec<T> codec) {
        DataComponentType<T> type = DataComponentType.<T>builder().persistent(codec).build();
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }
}
