// Stand-in for Minecraft's FireworkRocketEntity: holds only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FireworkRocketEntity extends Projectile {
    private final LivingEntity attachedToEntity;

    // A rocket fired by a gliding entity stays with it for about 25 ticks and pushes it along its look.
    public FireworkRocketEntity(Level level, ItemStack stack, LivingEntity attachedTo) {
        super(EntityType.FIREWORK_ROCKET, level);
        this.attachedToEntity = attachedTo;
        setOwner(attachedTo);
        setPos(attachedTo.position());
    }

    @Override
    public void tick() {
        super.tick();
        if (attachedToEntity.isFallFlying()) {
            Vec3 look = attachedToEntity.getLookAngle();
            Vec3 motion = attachedToEntity.getDeltaMovement();
            attachedToEntity.setDeltaMovement(motion.add(look.scale(0.1).add(look.scale(1.5).subtract(motion).scale(0.5))));
        }
        setPos(attachedToEntity.position());
        if (tickCount > 25) {
            discard();
        }
    }
}
