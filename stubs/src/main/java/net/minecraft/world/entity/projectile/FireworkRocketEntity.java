// Stand-in for Minecraft's FireworkRocketEntity: holds only what the mod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FireworkRocketEntity extends Projectile {
    private ItemStack item = ItemStack.EMPTY;
    @Nullable
    private LivingEntity attachedToEntity;
    private int life;
    private int lifetime;

    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) {
        super(type, level);
        this.lifetime = 20 + random.nextInt(6) + random.nextInt(7);
    }

    // A rocket fired by a gliding entity stays with it and pushes it along its look direction.
    public FireworkRocketEntity(Level level, ItemStack stack, LivingEntity attachedTo) {
        this(EntityType.FIREWORK_ROCKET, level);
        this.item = stack.copy();
        this.attachedToEntity = attachedTo;
        setOwner(attachedTo);
        setPos(attachedTo.getX(), attachedTo.getY(), attachedTo.getZ());
    }

    @Override
    public void tick() {
        super.tick();
        if (attachedToEntity != null) {
            if (attachedToEntity.isFallFlying()) {
                Vec3 look = attachedToEntity.getLookAngle();
                Vec3 motion = attachedToEntity.getDeltaMovement();
                attachedToEntity.setDeltaMovement(motion.add(look.x * 0.1 + (look.x * 1.5 - motion.x) * 0.5,
                        look.y * 0.1 + (look.y * 1.5 - motion.y) * 0.5, look.z * 0.1 + (look.z * 1.5 - motion.z) * 0.5));
            }
            setPos(attachedToEntity.getX(), attachedToEntity.getY(), attachedToEntity.getZ());
        } else {
            setPos(position().add(getDeltaMovement()));
        }
        if (++life > lifetime && !level().isClientSide()) {
            discard();
        }
    }

    public ItemStack getItem() {
        return item;
    }

    @Nullable
    public LivingEntity getAttachedEntity() {
        return attachedToEntity;
    }
}
