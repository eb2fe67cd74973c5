// Stand-in for Minecraft's MobEffect: holds only what the mod calls.
package net.minecraft.world.effect;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final int color;
    private final boolean instantenous;

    // Host: an instant effect acts once through applyInstantenousEffect.
    public MobEffect(int color, boolean instantenous) {
        this.color = color;
        this.instantenous = instantenous;
    }

    public int getColor() {
        return color;
    }

    public boolean isInstantenous() {
        return instantenous;
    }

    // Instant health heals 4 << amplifier, instant damage hurts 6 << amplifier, both scaled by health.
    public void applyInstantenousEffect(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity target, int amplifier, double health) {
        if (this == MobEffects.HEAL.value()) {
            float amount = (float) ((4 << amplifier) * health);
            target.setHealth(Math.min(target.getMaxHealth(), target.getHealth() + amount));
        } else if (this == MobEffects.HARM.value()) {
            target.hurt(target.damageSources().generic(), (float) ((6 << amplifier) * health));
        }
    }

    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return id == null ? "effect.unregistered" : "effect." + id.getNamespace() + "." + id.getPath();
    }
}
