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

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        Vec3 dir = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + roll)), Math.cos(yaw) * Math.cos(pitch)).normalize();
        double spread = 0.0172275 * inaccuracy;
        dir = dir.add((random.nextDouble() - random.nextDouble()) * spread, (random.nextDouble() - random.nextDouble()) * spread,
                (random.nextDouble() - random.nextDouble()) * spread);
        // All of the shooter's motion is added; Minecraft drops the vertical part when the shooter
        // is on the ground.
        setDeltaMovement(dir.scale(velocity).add(shooter.getDeltaMovement()));
    }

    // Steps along the path; the first living entity or solid block met is the hit.
    @Nullable
    protected HitResult findHit(Vec3 from, Vec3 to) {
        Vec3 path = to.subtract(from);
        int steps = Math.max(1, (int) Math.ceil(path.length() / 0.1));
        BlockPos last = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 1; i <= steps; i++) {
            Vec3 point = from.add(path.scale((double) i / steps));
            for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, new AABB(point, point).inflate(0.3))) {
                // The owner is always skipped here; Minecraft ignores it only until the projectile
                // has left it.
                if (target != owner && target.isAlive()) {
                    return new EntityHitResult(target, point);
                }
            }
            BlockPos pos = BlockPos.containing(point.x, point.y, point.z);
            BlockState state = level().getBlockState(pos);
            // Any non-air block without fluid counts as a hit, such as grass; Minecraft ray-traces
            // against collision shapes instead.
            if (!state.isAir() && state.getFluidState().getType() == Fluids.EMPTY) {
                Direction face = pos.getY() != last.getY() ? (pos.getY() < last.getY() ? Direction.UP : Direction.DOWN)
                        : pos.getX() != last.getX() ? (pos.getX() < last.getX() ? Direction.EAST : Direction.WEST)
                        : pos.getZ() < last.getZ() ? Direction.SOUTH : Direction.NORTH;
                return new BlockHitResult(point, face, pos, false);
            }
            last = pos;
        }
        return null;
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
