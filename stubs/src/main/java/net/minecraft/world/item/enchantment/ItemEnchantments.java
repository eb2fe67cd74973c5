// Stand-in for Minecraft's ItemEnchantments: holds only what the mod calls.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record ItemEnchantments(Map<Holder<Enchantment>, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());
    // {"ns:enchantment": level, ...}
    public static final Codec<ItemEnchantments> CODEC = Codec.of(ItemEnchantments::toTree, ItemEnchantments::fromTree);

    public Set<Holder<Enchantment>> keySet() {
        return levels.keySet();
    }

    public int getLevel(Holder<Enchantment> enchantment) {
        return levels.getOrDefault(enchantment, 0);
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
        Mutable mutable = new Mutable(EMPTY);
        ((Map<?, ?>) tree).forEach((id, level) -> mutable.set(BuiltInRegistries.ENCHANTMENT.getOrThrow(
                ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse((String) id))), ((Number) level).intValue()));
        return mutable.toImmutable();
    }

    public static class Mutable {
        private final Map<Holder<Enchantment>, Integer> levels;

        public Mutable(ItemEnchantments enchantments) {
            this.levels = new LinkedHashMap<>(enchantments.levels);
        }

        /**
         * The game removes the entry when the level is zero or below and caps levels at 255. This
         * stub stores any level as given, so a zero entry stays in keySet.
         */
        public void set(Holder<Enchantment> enchantment, int level) {
            levels.put(enchantment, level);
        }

        public ItemEnchantments toImmutable() {
            return new ItemEnchantments(new LinkedHashMap<>(levels));
        }
    }
}
