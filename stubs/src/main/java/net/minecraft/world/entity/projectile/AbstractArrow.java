// Stand-in for Minecraft's AbstractArrow: holds only what the mod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    protected boolean inGround;
    protected int inGroundTime;
    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private ItemStack pickupItemStack;
    @Nullable
    private ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = getDefaultPickupItem();
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level,
                            ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
        setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level,
                            ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        setOwner(owner);
        if (owner instanceof Player player) {
            pickup = player.getAbilities().instabuild ? Pickup.CREATIVE_ONLY : Pickup.ALLOWED;
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (inGround) {
            inGroundTime++;
            return;
        }
        Vec3 motion = getDeltaMovement();
        Vec3 from = position();
        HitResult hit = findHit(from, from.add(motion));
        if (hit != null) {
            onHit(hit);
            if (isRemoved() || inGround) {
                return;
            }
        }
        setPos(from.add(motion));
        float inertia = isInWater() ? getWaterInertia() : 0.99F;
        setDeltaMovement(motion.scale(inertia).add(0.0, -0.05, 0.0));
    }

    @Override
    protected void onHitEntity(EntityHitResult hit) {
        Entity target = hit.getEntity();
        Entity owner = getOwner();
        int damage = (int) Math.ceil(Math.max(0.0, getDeltaMovement().length() * baseDamage));
        DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
        if (target.hurt(source, damage)) {
            discard();
        } else {
            setDeltaMovement(getDeltaMovement().scale(-0.1));
        }
    }

    @Override
    protected void onHitBlock(BlockHitResult hit) {
        setPos(hit.getLocation());
        setDeltaMovement(0.0, 0.0, 0.0);
        inGround = true;
    }

    protected float getWaterInertia() {
        return 0.6F;
    }

    public double getBaseDamage() {
        return baseDamage;
    }

    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }

    protected abstract ItemStack getDefaultPickupItem();

    protected ItemStack getPickupItem() {
        return pickupItemStack.copy();
    }

    public ItemStack getPickupItemStackOrigin() {
        return pickupItemStack;
    }

    @Nullable
    public ItemStack getWeaponItem() {
        return firedFromWeapon;
    }

    public enum Pickup {
        DISALLOWED,
        ALLOWED,
        CREATIVE_ONLY
    }
}
