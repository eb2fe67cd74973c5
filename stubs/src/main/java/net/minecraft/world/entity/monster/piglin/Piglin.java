// Stand-in for Minecraft's Piglin: holds only what the mod calls.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Piglin extends LivingEntity {
    private int admireTicks;

    public Piglin(EntityType<? extends Piglin> type, Level level) {
        super(type, level);
    }

    // A piglin admires what it holds in its offhand for 120 ticks, then lets it go.
    @Override
    public void tick() {
        super.tick();
        if (getItemBySlot(EquipmentSlot.OFFHAND).isEmpty()) {
            admireTicks = 0;
        } else if (++admireTicks >= 120) {
            admireTicks = 0;
            PiglinAi.stopHoldingOffHandItem(this, true);
        }
    }
}
