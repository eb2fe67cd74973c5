// Stand-in for Minecraft's PotionContents: holds only what the mod calls.
package net.minecraft.world.item.alchemy;

import java.util.ArrayList;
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

public record PotionContents(Optional<Holder<Potion>> potion, Optional<Integer> customColor, List<MobEffectInstance> customEffects) {
    public static final PotionContents EMPTY = new PotionContents(Optional.empty(), Optional.empty(), List.of());
    // {potion?, custom_color?, custom_effects?}; nothing at all decodes to EMPTY itself.
    public static final Codec<PotionContents> CODEC = Codec.of(PotionContents::toTree, PotionContents::fromTree);
    private static final int WATER_COLOR = 0x385DC6;

    public PotionContents(Holder<Potion> potion) {
        this(Optional.of(potion), Optional.empty(), List.of());
    }

    public Iterable<MobEffectInstance> getAllEffects() {
        List<MobEffectInstance> all = new ArrayList<>();
        potion.ifPresent(p -> all.addAll(p.value().getEffects()));
        all.addAll(customEffects);
        return all;
    }

    public boolean hasEffects() {
        return getAllEffects().iterator().hasNext();
    }

    public boolean is(Holder<Potion> other) {
        return potion.isPresent() && potion.get().equals(other);
    }

    // The custom colour, else the effects' colours averaged, else water blue.
    public int getColor() {
        if (customColor.isPresent()) {
            return customColor.get();
        }
        int r = 0;
        int g = 0;
        int b = 0;
        int n = 0;
        for (MobEffectInstance effect : getAllEffects()) {
            int c = effect.getEffect().value().getColor();
            r += c >> 16 & 0xFF;
            g += c >> 8 & 0xFF;
            b += c & 0xFF;
            n++;
        }
        return n == 0 ? WATER_COLOR : (r / n) << 16 | (g / n) << 8 | (b / n);
    }

    private static Object toTree(PotionContents contents) {
        Map<String, Object> out = new LinkedHashMap<>();
        contents.potion.ifPresent(p -> out.put("potion", p.unwrapKey().orElseThrow().location().toString()));
        contents.customColor.ifPresent(c -> out.put("custom_color", c));
        if (!contents.customEffects.isEmpty()) {
            out.put("custom_effects", MobEffectInstance.CODEC.listOf().encode(contents.customEffects));
        }
        return out;
    }

    private static PotionContents fromTree(Object tree) {
        Map<?, ?> map = (Map<?, ?>) tree;
        Optional<Holder<Potion>> potion = Optional.ofNullable((String) map.get("potion")).map(id -> BuiltInRegistries.POTION
                .getOrThrow(ResourceKey.create(Registries.POTION, ResourceLocation.parse(id))));
        Optional<Integer> color = Optional.ofNullable((Number) map.get("custom_color")).map(Number::intValue);
        Object effects = map.get("custom_effects");
        List<MobEffectInstance> custom = effects == null ? List.of() : List.copyOf(MobEffectInstance.CODEC.listOf().decode(effects));
        if (potion.isEmpty() && color.isEmpty() && custom.isEmpty()) {
            return EMPTY;
        }
        return new PotionContents(potion, color, custom);
    }
}
