// Stand-in for Minecraft's EnderDragon: holds only what the mod calls.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class EnderDragon extends LivingEntity {
    public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
        super(type, level);
    }
}
