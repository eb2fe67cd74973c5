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
    private static int nextId = 1;

    private final int id = nextId++;
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private Vec3 position = new Vec3(0, 0, 0);
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float xRot;
    private float yRot;
    private boolean onGround;
    private boolean shiftKeyDown;
    private Entity vehicle;
    private final List<Entity> passengers = new ArrayList<>();
    private final Set<String> tags = new HashSet<>();
    private Component customName;
    private boolean removed;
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

    public int getId() {
        return id;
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

    public RandomSource getRandom() {
        return random;
    }

    public SynchedEntityData getEntityData() {
        return entityData;
    }

    public void tick() {
        tickCount++;
    }

    // Position and motion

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
        return type.getHeight() * 0.85F;
    }

    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }

    public void setPos(double x, double y, double z) {
        this.position = new Vec3(x, y, z);
        for (Entity passenger : passengers) {
            passenger.setPos(x, y + type.getHeight(), z);
        }
    }

    public void setPos(Vec3 pos) {
        setPos(pos.x, pos.y, pos.z);
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ()));
    }

    public BlockPos getOnPos() {
        return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY() - 0.2), (int) Math.floor(getZ()));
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

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public Vec3 getLookAngle() {
        return calculateViewVector(xRot, yRot);
    }

    protected Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public AABB getBoundingBox() {
        double w = type.getWidth() / 2.0;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.getHeight(), getZ() + w);
    }

    public boolean onGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other.position()));
    }

    public double distanceToSqr(Vec3 pos) {
        double dx = getX() - pos.x;
        double dy = getY() - pos.y;
        double dz = getZ() - pos.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean isInWater() {
        Fluid fluid = level.getBlockState(blockPosition()).getFluidState().getType();
        return fluid == Fluids.WATER || fluid == Fluids.FLOWING_WATER;
    }

    // Tags, names

    public Set<String> getTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        return tags.add(tag);
    }

    public boolean removeTag(String tag) {
        return tags.remove(tag);
    }

    @Nullable
    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(@Nullable Component name) {
        this.customName = name;
    }

    public boolean hasCustomName() {
        return customName != null;
    }

    public Component getName() {
        return customName != null ? customName : type.getDescription();
    }

    public Component getDisplayName() {
        return getName();
    }

    // Riding

    @Nullable
    public Entity getVehicle() {
        return vehicle;
    }

    public boolean isPassenger() {
        return vehicle != null;
    }

    public List<Entity> getPassengers() {
        return List.copyOf(passengers);
    }

    public boolean hasPassenger(Entity entity) {
        return passengers.contains(entity);
    }

    @Nullable
    public Entity getFirstPassenger() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public boolean startRiding(Entity vehicle) {
        if (vehicle == this.vehicle || vehicle == this) {
            return false;
        }
        stopRiding();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        setPos(vehicle.getX(), vehicle.getY() + vehicle.type.getHeight(), vehicle.getZ());
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : List.copyOf(passengers)) {
            passenger.stopRiding();
        }
    }

    // Life

    public boolean isAlive() {
        return !removed;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        remove();
    }

    public void kill() {
        remove();
    }

    protected void remove() {
        removed = true;
        ejectPassengers();
        stopRiding();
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
        item.setDefaultPickUpDelay();
        level.addFreshEntity(item);
        return item;
    }

    // Input state the host sets

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean down) {
        this.shiftKeyDown = down;
    }

    public boolean isCrouching() {
        return shiftKeyDown;
    }

    public boolean mayInteract(Level level, BlockPos pos) {
        return true;
    }

    // Sounds and events

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound((Player) null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public void gameEvent(Holder<GameEvent> event) {
        level.gameEvent(this, event, position());
    }

    // Saving: the host's save and load helpers around the entity's own data

    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putString("Pos", getX() + "," + getY() + "," + getZ());
        if (!tags.isEmpty()) {
            tag.putString("Tags", String.join(",", tags));
        }
        if (customName != null) {
            tag.putString("CustomName", customName.getString());
        }
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        if (tag.contains("Pos")) {
            String[] p = tag.getString("Pos").split(",");
            setPos(Double.parseDouble(p[0]), Double.parseDouble(p[1]), Double.parseDouble(p[2]));
        }
        tags.clear();
        if (tag.contains("Tags")) {
            tags.addAll(List.of(tag.getString("Tags").split(",")));
        }
        if (tag.contains("CustomName")) {
            customName = Component.literal(tag.getString("CustomName"));
        }
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }
}
