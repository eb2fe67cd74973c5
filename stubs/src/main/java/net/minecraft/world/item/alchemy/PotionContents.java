// Stand-in for Minecraft's PotionContents: holds only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * Holds only the potion, without Minecraft's custom colour and custom effects, so getAllEffects
 * returns just the potion's effects.
 */
public record PotionContents(Optional<Holder<Potion>> potion) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty());
    // {potion?}; an empty map decodes to EMPTY itself.
    public static final Codec<PotionContents> CODEC = Codec.of(PotionContents::toTree, PotionContents::fromTree);

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion));
    }

    public List<MobEffectInstance> getAllEffects() {
        return potion.map(p -> p.value().getEffects()).orElse(List.of());
    }

    // The first effect's colour, else water blue.
    public int getColor() {
        List<MobEffectInstance> effects = getAllEffects();
        // Minecraft blends the colours of all effects; this stub takes only one.
        return effects.isEmpty() ? 0x385DC6 : effects.get(0).getEffect().value().getColor();
    }

    private static Object toTree(PotionContents contents) {
        Map<String, Object> out = new LinkedHashMap<>();
        contents.potion.ifPresent(p -> out.put("potion", p.unwrapKey().orElseThrow().location().toString()));
        return out;
    }

    private static PotionContents fromTree(Object tree) {
        Object id = ((Map<?, ?>) tree).get("potion");
        return id == null ? EMPTY : new PotionContents(BuiltInRegistries.POTION.getOrThrow(
                ResourceKey.create(Registries.POTION, ResourceLocation.parse((String) id))));
    }
}
