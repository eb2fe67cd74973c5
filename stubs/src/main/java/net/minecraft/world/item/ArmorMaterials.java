// Stand-in for Minecraft's ArmorMaterials: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public final class ArmorMaterials {
    public static final Holder<ArmorMaterial> LEATHER = register("leather", 1, 2, 3, 1, 0.0F);
    public static final Holder<ArmorMaterial> IRON = register("iron", 2, 5, 6, 2, 0.0F);
    public static final Holder<ArmorMaterial> GOLD = register("gold", 1, 3, 5, 2, 0.0F);
    public static final Holder<ArmorMaterial> DIAMOND = register("diamond", 3, 6, 8, 3, 2.0F);
    public static final Holder<ArmorMaterial> NETHERITE = register("netherite", 3, 6, 8, 3, 3.0F);

    private ArmorMaterials() {
    }

    /**
     * Records only defense, sound and toughness; Minecraft's materials also carry enchantability,
     * repair items, texture layers and knockback resistance, so netherite's 0.1 resistance is
     * absent here.
     */
    private static Holder<ArmorMaterial> register(String name, int boots, int leggings, int chestplate, int helmet, float toughness) {
        Map<ArmorItem.Type, Integer> defense = Map.of(ArmorItem.Type.BOOTS, boots, ArmorItem.Type.LEGGINGS, leggings,
                ArmorItem.Type.CHESTPLATE, chestplate, ArmorItem.Type.HELMET, helmet);
        Holder<SoundEvent> sound = Holder.direct(SoundEvent.createVariableRangeEvent(
                ResourceLocation.withDefaultNamespace("item.armor.equip_" + name)));
        return BuiltInRegistries.ARMOR_MATERIAL.register(ResourceLocation.withDefaultNamespace(name),
                new ArmorMaterial(defense, sound, toughness));
    }
}
