// Stand-in for Minecraft's DamageSource: holds only what the mod calls.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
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

    public boolean is(ResourceKey<DamageType> key) {
        return type.is(key);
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
        String key = "death.attack." + type.value().msgId();
        // Unlike Minecraft, a direct entity alone never counts as the attacker, and kill-credit
        // and named-item messages are not used.
        return causingEntity == null ? Component.translatable(key, killed.getDisplayName())
                : Component.translatable(key, killed.getDisplayName(), causingEntity.getDisplayName());
    }
}
