// Stand-in for Minecraft's BuiltInRegistries: holds only what the mod calls.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.storage.loot.LootTable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BuiltInRegistries {
    private static final Map<ResourceLocation, Registry<?>> ALL = new LinkedHashMap<>();

    public static final Registry<Item> ITEM = make(Registries.ITEM);
    public static final Registry<Block> BLOCK = make(Registries.BLOCK);
    public static final Registry<Fluid> FLUID = make(Registries.FLUID);
    public static final Registry<EntityType<?>> ENTITY_TYPE = make(Registries.ENTITY_TYPE);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = make(Registries.BLOCK_ENTITY_TYPE);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = make(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = make(Registries.CREATIVE_MODE_TAB);
    public static final Registry<MenuType<?>> MENU = make(Registries.MENU);
    public static final Registry<MobEffect> MOB_EFFECT = make(Registries.MOB_EFFECT);
    public static final Registry<Potion> POTION = make(Registries.POTION);
    public static final Registry<SoundEvent> SOUND_EVENT = make(Registries.SOUND_EVENT);
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = make(Registries.PARTICLE_TYPE);
    public static final Registry<Attribute> ATTRIBUTE = make(Registries.ATTRIBUTE);
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = make(Registries.ARMOR_MATERIAL);
    public static final Registry<GameEvent> GAME_EVENT = make(Registries.GAME_EVENT);
    public static final Registry<Enchantment> ENCHANTMENT = make(Registries.ENCHANTMENT);
    /**
     * Damage types, enchantments and loot tables are dynamic registries in Minecraft, not members
     * of BuiltInRegistries; this stub makes them built-in, and gives the first two a data loader.
     */
    public static final Registry<DamageType> DAMAGE_TYPE = make(Registries.DAMAGE_TYPE);
    static {
        DAMAGE_TYPE.setDataLoader(DamageType::load);
        ENCHANTMENT.setDataLoader(Enchantment::load);
    }
    public static final Registry<LootTable> LOOT_TABLE = make(Registries.LOOT_TABLE);

    private static <T> Registry<T> make(ResourceKey<Registry<T>> key) {
        Registry<T> registry = new Registry<>(key);
        ALL.put(key.location(), registry);
        return registry;
    }

    public static Registry<?> get(ResourceKey<?> key) {
        return ALL.get(key.location());
    }

    public static <T> Registry<T> add(ResourceKey<Registry<T>> key, Registry<T> registry) {
        ALL.put(key.location(), registry);
        return registry;
    }
}
