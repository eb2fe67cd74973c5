// Stand-in for Minecraft's MobEffect: holds only what the mod calls.
package net.minecraft.world.effect;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final int color;
    private final boolean instantenous;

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

    // Instant health heals 4 << amplifier, scaled by health.
    public void applyInstantenousEffect(@Nullable Entity source, @Nullable Entity indirectSource, LivingEntity target, int amplifier, double health) {
        // Unlike Minecraft, every other effect does nothing here, and undead targets are healed
        // too.
        if (this == MobEffects.HEAL.value()) {
            target.setHealth(Math.min(target.getMaxHealth(), target.getHealth() + (float) ((4 << amplifier) * health)));
        }
    }
}
