// Stand-in for Minecraft's AbstractArrow: holds only what the mod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean inGround;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = getDefaultPickupItem();
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level,
                            ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        setOwner(owner);
        setPos(owner.getX(), owner.getEyeY() - 0.1, owner.getZ());
    }

    @Override
    public void tick() {
        super.tick();
        if (inGround) {
            // An arrow in the ground stays forever here; Minecraft's despawns after a set
            // lifetime.
            return;
        }
        Vec3 motion = getDeltaMovement();
        HitResult hit = findHit(position(), position().add(motion));
        if (hit != null) {
            onHit(hit);
            if (isRemoved() || inGround) {
                return;
            }
        }
        setPos(position().add(motion));
        setDeltaMovement(motion.scale(isInWater() ? getWaterInertia() : 0.99F).add(0.0, -0.05, 0.0));
    }

    // Damage is 2 per block per tick of speed, rounded up.
    @Override
    protected void onHitEntity(EntityHitResult hit) {
        Entity owner = getOwner();
        // Base damage is fixed at 2 here; Minecraft scales an adjustable base damage and adds a
        // random critical bonus.
        int damage = (int) Math.ceil(getDeltaMovement().length() * 2.0);
        if (hit.getEntity().hurt(damageSources().arrow(this, owner != null ? owner : this), damage)) {
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hit) {
        setPos(hit.getLocation());
        setDeltaMovement(Vec3.ZERO);
        inGround = true;
    }

    protected float getWaterInertia() {
        return 0.6F;
    }

    protected abstract ItemStack getDefaultPickupItem();

    protected ItemStack getPickupItem() {
        return pickupItemStack.copy();
    }

    public ItemStack getPickupItemStackOrigin() {
        return pickupItemStack;
    }
}
