// Stand-in for Minecraft's MobEffectInstance: holds only what the mod calls.
package net.minecraft.world.effect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.mojang.serialization.Codec;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MobEffectInstance {
    // {id, duration, amplifier, ambient, show_particles}
    public static final Codec<MobEffectInstance> CODEC = Codec.of(MobEffectInstance::toTree, MobEffectInstance::fromTree);

    private final Holder<MobEffect> effect;
    private int duration;
    private final int amplifier;
    private final boolean ambient;
    private final boolean visible;

    public MobEffectInstance(Holder<MobEffect> effect) {
        this(effect, 0, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration, other.amplifier, other.ambient, other.visible);
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    public boolean isAmbient() {
        return ambient;
    }

    public boolean isVisible() {
        return visible;
    }

    public String getDescriptionId() {
        return effect.value().getDescriptionId();
    }

    private static Object toTree(MobEffectInstance instance) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", instance.effect.unwrapKey().orElseThrow().location().toString());
        out.put("duration", instance.duration);
        out.put("amplifier", instance.amplifier);
        out.put("ambient", instance.ambient);
        out.put("show_particles", instance.visible);
        return out;
    }

    private static MobEffectInstance fromTree(Object tree) {
        Map<?, ?> map = (Map<?, ?>) tree;
        Holder<MobEffect> effect = BuiltInRegistries.MOB_EFFECT.getOrThrow(
                ResourceKey.create(Registries.MOB_EFFECT, ResourceLocation.parse((String) map.get("id"))));
        return new MobEffectInstance(effect, intOf(map.get("duration"), 0), intOf(map.get("amplifier"), 0),
                Boolean.TRUE.equals(map.get("ambient")), !Boolean.FALSE.equals(map.get("show_particles")));
    }

    private static int intOf(Object value, int fallback) {
        return value instanceof Number n ? n.intValue() : fallback;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MobEffectInstance m && m.effect.equals(effect) && m.duration == duration
                && m.amplifier == amplifier && m.ambient == ambient && m.visible == visible;
    }

    @Override
    public int hashCode() {
        return Objects.hash(effect, duration, amplifier, ambient, visible);
    }

    @Override
    public String toString() {
        return getDescriptionId() + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
