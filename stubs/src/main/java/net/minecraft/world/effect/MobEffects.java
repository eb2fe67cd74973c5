// Stand-in for Minecraft's MobEffects: holds only what the mod calls.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", 0x33EBFF, false);
    public static final Holder<MobEffect> HEAL = register("instant_health", 0xF82423, true);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", 0x9146F0, false);
    public static final Holder<MobEffect> POISON = register("poison", 0x87A363, false);

    private MobEffects() {
    }

    private static Holder<MobEffect> register(String name, int color, boolean instant) {
        return BuiltInRegistries.MOB_EFFECT.register(ResourceLocation.withDefaultNamespace(name), new MobEffect(color, instant));
    }
}
