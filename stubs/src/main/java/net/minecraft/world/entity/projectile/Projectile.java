// Stand-in for Minecraft's Projectile: holds only what the mod calls.
package net.minecraft.world.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.ProjectileImpactEvent;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) {
        super(type, level);
    }

    @Nullable
    public Entity getOwner() {
        return owner;
    }

    public void setOwner(@Nullable Entity owner) {
        this.owner = owner;
    }

    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 dir = new Vec3(x, y, z).normalize();
        double spread = 0.0172275 * inaccuracy;
        dir = new Vec3(dir.x + (random.nextDouble() - random.nextDouble()) * spread,
                dir.y + (random.nextDouble() - random.nextDouble()) * spread,
                dir.z + (random.nextDouble() - random.nextDouble()) * spread);
        setDeltaMovement(dir.scale(velocity));
        setYRot((float) Math.toDegrees(Math.atan2(dir.x, dir.z)));
        setXRot((float) Math.toDegrees(Math.atan2(dir.y, Math.sqrt(dir.x * dir.x + dir.z * dir.z))));
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        double x = -Math.sin(yaw) * Math.cos(pitch);
        double y = -Math.sin(Math.toRadians(xRot + roll));
        double z = Math.cos(yaw) * Math.cos(pitch);
        shoot(x, y, z, velocity, inaccuracy);
        Vec3 shooterMotion = shooter.getDeltaMovement();
        setDeltaMovement(getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
    }

    // Moves along the current motion, returning what it hit first (an entity or a solid block).
    @Nullable
    protected HitResult findHit(Vec3 from, Vec3 to) {
        Vec3 path = to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(path.length() / 0.1));
        BlockPos last = BlockPos.containing(from.x, from.y, from.z);
        AABB sweep = getBoundingBox().expandTowards(path.x, path.y, path.z).inflate(1.0);
        var candidates = level().getEntities(this, sweep);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.add(path.scale((double) i / steps));
            for (Entity target : candidates) {
                if (canHitEntity(target) && target.getBoundingBox().inflate(0.3).contains(point)) {
                    return new EntityHitResult(target, point);
                }
            }
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            BlockState state = level().getBlockState(pos);
            if (!state.isAir() && state.getFluidState().getType() == Fluids.EMPTY) {
                return new BlockHitResult(point, faceEntered(last, pos), pos, false);
            }
            last = pos;
        }
        return null;
    }

    private static Direction faceEntered(BlockPos from, BlockPos to) {
        if (to.getY() != from.getY()) {
            return to.getY() < from.getY() ? Direction.UP : Direction.DOWN;
        }
        if (to.getX() != from.getX()) {
            return to.getX() < from.getX() ? Direction.EAST : Direction.WEST;
        }
        return to.getZ() < from.getZ() ? Direction.SOUTH : Direction.NORTH;
    }

    protected boolean canHitEntity(Entity target) {
        return target != this && target != owner && target.isAlive() && target instanceof LivingEntity;
    }

    protected void onHit(HitResult hit) {
        if (NeoForge.EVENT_BUS.post(new ProjectileImpactEvent(this, hit)).isCanceled()) {
            return;
        }
        if (hit instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        } else if (hit instanceof BlockHitResult blockHit) {
            onHitBlock(blockHit);
        }
    }

    protected void onHitEntity(EntityHitResult hit) {
    }

    protected void onHitBlock(BlockHitResult hit) {
    }
}
