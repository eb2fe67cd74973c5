// Stand-in for Minecraft's AreaEffectCloud: holds only what the mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private PotionContents potionContents = PotionContents.EMPTY;
    private float radius = 3.0F;
    private int duration = 600;
    @Nullable
    private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.AREA_EFFECT_CLOUD, level);
        setPos(x, y, z);
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide() && (tickCount >= duration || radius < 0.5F)) {
            discard();
        }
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
        this.radius = radius;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public PotionContents getPotionContents() {
        return potionContents;
    }

    public void setPotionContents(PotionContents contents) {
        this.potionContents = contents;
    }
}
