// Stand-in for Minecraft's Potions: holds only what the mod calls.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

/**
 * Registers only water and healing, unlike Minecraft's full set of potions.
 */
public final class Potions {
    public static final Holder<Potion> WATER = register("water", new Potion());
    public static final Holder<Potion> HEALING = register("healing", new Potion(new MobEffectInstance(MobEffects.HEAL, 1, 0, false, true)));

    private Potions() {
    }

    private static Holder<Potion> register(String name, Potion potion) {
        return BuiltInRegistries.POTION.register(ResourceLocation.withDefaultNamespace(name), potion);
    }
}
