/*
 * Registry keys for two enchantments in the functionalfeatures namespace. The keys hold no
 * enchantment data themselves and are resolved against the enchantment registry when used.
 */
package brivavia.features.item.enchantments;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ModEnchantments {
    public static final ResourceKey<Enchantment> PRANCE = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("functionalfeatures","prance"));
    public static final ResourceKey<Enchantment> GALLOP = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("functionalfeatures","gallop"));
}
