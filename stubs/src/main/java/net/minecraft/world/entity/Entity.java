// Stand-in for Minecraft's Entity: holds only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private boolean shiftKeyDown;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();
    private Component customName;
    private boolean removed;
    private boolean onGround;
    public int tickCount;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public void setLevel(Level level) {
        this.level = level;
    }

    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public void tick() {
        tickCount++;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public double getEyeY() {
        return position.y + getEyeHeight();
    }

    public float getEyeHeight() {
        // Every type uses 0.85 of its height here, so a player's eyes sit at 1.53, where Minecraft
        // puts them at 1.62.
        return type.getHeight() * 0.85F;
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
    }

    public void setPos(Vec3 pos) {
        this.position = pos;
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(getX(), getY(), getZ());
    }

    public BlockPos getOnPos() {
        return BlockPos.containing(getX(), getY() - 0.2, getZ());
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2.0;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w);
    }

    public float distanceTo(Entity other) {
        return (float) position.distanceTo(other.position);
    }

    public boolean isInWater() {
        // This checks only the block at the current position, unlike Minecraft, which reports the
        // water contact found during its tick.
        Fluid fluid = level.getBlockState(blockPosition()).getFluidState().getType();
        return fluid == Fluids.WATER || fluid == Fluids.FLOWING_WATER;
    }

    public Set<String> getTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(@Nullable Component name) {
        this.customName = name;
    }

    public Component getDisplayName() {
        return customName != null ? customName : type.getDescription();
    }

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    // Host action: mount a vehicle.
    public boolean startRiding(Entity vehicle) {
        // Unlike Minecraft, no checks are made: it always mounts and returns true, even onto
        // itself.
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() {
        List.copyOf(passengers).forEach(Entity::stopRiding);
    }

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        ejectPassengers();
        stopRiding();
    }

    public void kill() {
        discard();
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack) {
        return spawnAtLocation(stack, 0.0F);
    }

    @Nullable
    public ItemEntity spawnAtLocation(ItemStack stack, float yOffset) {
        if (stack.isEmpty() || level.isClientSide()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, getX(), getY() + yOffset, getZ(), stack);
        level.addFreshEntity(item);
        return item;
    }

    // Host action: crouch.
    public void setShiftKeyDown(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean isCrouching() {
        // This follows the shift flag at once, unlike Minecraft, where crouching is a pose set
        // from that flag during the tick.
        return shiftKeyDown;
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound((Player) null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public void gameEvent(Holder<GameEvent> event) {
        level.gameEvent(this, event, position());
    }

    // Host: the level saving an entity and loading it back.
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Unlike Minecraft, position, motion, rotation, name and tags are neither saved nor
        // loaded; only subclass data is.
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
