// Stand-in for Minecraft's Piglin: holds only what the mod calls.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Piglin extends LivingEntity {
    public static final int ADMIRE_TICKS = 120;
    private int admireTicks;

    public Piglin(EntityType<? extends Piglin> type, Level level) {
        super(type, level);
    }

    // A piglin admires what it holds in its offhand, then barters it away.
    @Override
    public void tick() {
        super.tick();
        if (getOffhandItem().isEmpty() || level().isClientSide()) {
            admireTicks = 0;
        } else if (++admireTicks >= ADMIRE_TICKS) {
            admireTicks = 0;
            PiglinAi.stopHoldingOffHandItem(this, true);
        }
    }
}
