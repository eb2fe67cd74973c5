// Stand-in for Minecraft's MobEffects: holds only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", 0x33EBFF, false);
    public static final Holder<MobEffect> DIG_SPEED = register("haste", 0xD9C043, false);
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", 0xFFC700, false);
    public static final Holder<MobEffect> HEAL = register("instant_health", 0xF82423, true);
    public static final Holder<MobEffect> HARM = register("instant_damage", 0xA9656A, true);
    public static final Holder<MobEffect> JUMP = register("jump_boost", 0xFDFF84, false);
    public static final Holder<MobEffect> REGENERATION = register("regeneration", 0xCD5CAB, false);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", 0x9146F0, false);
    public static final Holder<MobEffect> POISON = register("poison", 0x87A363, false);

    private MobEffects() {
    }

    private static Holder<MobEffect> register(String name, int color, boolean instant) {
        return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), new MobEffect(color, instant));
    }
}
