// Stand-in for Minecraft's DamageSource: holds only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Entity causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null);
    }

    public boolean is(ResourceKey<DamageType> key) {
        return type.is(key);
    }

    public boolean is(TagKey<DamageType> tag) {
        return type.is(tag);
    }

    public Holder<DamageType> typeHolder() {
        return type;
    }

    public DamageType type() {
        return type.value();
    }

    public String getMsgId() {
        return type.value().msgId();
    }

    @Nullable
    public Entity getDirectEntity() {
        return directEntity;
    }

    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }

    // "death.attack.<msgId>" with the victim, and the attacker when there is one.
    public Component getLocalizedDeathMessage(LivingEntity killed) {
        String key = "death.attack." + getMsgId();
        Entity attacker = causingEntity != null ? causingEntity : directEntity;
        if (attacker == null) {
            return Component.translatable(key, killed.getDisplayName());
        }
        return Component.translatable(key, killed.getDisplayName(), attacker.getDisplayName());
    }

    @Override
    public String toString() {
        return "DamageSource (" + getMsgId() + ")";
    }
}
