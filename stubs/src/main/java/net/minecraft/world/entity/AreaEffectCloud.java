// Stand-in for Minecraft's AreaEffectCloud: holds only what the mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private float radius = 3.0F;
    @Nullable
    private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    @Nullable
    public LivingEntity getOwner() {
        return owner;
    }

    public void setOwner(@Nullable LivingEntity owner) {
        this.owner = owner;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        // Unlike Minecraft, which clamps it to between 0 and 32, any radius is kept.
        this.radius = radius;
    }
}
