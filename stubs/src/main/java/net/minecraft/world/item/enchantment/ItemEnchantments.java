// Stand-in for Minecraft's ItemEnchantments: holds only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    // {"ns:enchantment": level, ...}
    public static final Codec<ItemEnchantments> CODEC = Codec.of(ItemEnchantments::toTree, ItemEnchantments::fromTree);
    private final Map<Holder<Enchantment>, Integer> levels;

    private ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
        this.levels = Collections.unmodifiableMap(new LinkedHashMap<>(levels));
    }

    public Set<Holder<Enchantment>> keySet() {
        return levels.keySet();
    }

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
    }

    public int size() {
        return levels.size();
    }

    public boolean isEmpty() {
        return levels.isEmpty();
    }

    private static Object toTree(ItemEnchantments enchantments) {
        Map<String, Object> out = new LinkedHashMap<>();
        enchantments.levels.forEach((holder, level) -> out.put(holder.unwrapKey().orElseThrow().location().toString(), level));
        return out;
    }

    private static ItemEnchantments fromTree(Object tree) {
        Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>();
        ((Map<?, ?>) tree).forEach((id, level) -> levels.put(BuiltInRegistries.ENCHANTMENT.getOrThrow(
                ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse((String) id))), ((Number) level).intValue()));
        return levels.isEmpty() ? EMPTY : new ItemEnchantments(levels);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemEnchantments other && other.levels.equals(levels);
    }

    @Override
    public int hashCode() {
        return levels.hashCode();
    }

    @Override
    public String toString() {
        return "ItemEnchantments" + levels;
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments enchantments) {
            this.levels = new LinkedHashMap<>(enchantments.levels);
        }

        // A level of 0 or less removes the enchantment.
        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0) {
                levels.remove(enchantment);
            } else {
                levels.put(enchantment, level);
            }
        }

        public ItemEnchantments toImmutable() {
            return levels.isEmpty() ? EMPTY : new ItemEnchantments(levels);
        }
    }
}
