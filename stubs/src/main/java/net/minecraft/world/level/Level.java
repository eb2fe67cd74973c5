// Stand-in for Minecraft's Level: holds only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final RandomSource random;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private DimensionType dimensionType = new DimensionType(false);
    private long gameTime;
    private final ArrayDeque<Runnable> pendingNeighborUpdates = new ArrayDeque<>();
    private boolean updatingNeighbors;

    // Host records, read by tests: sounds {sound, source, x, y, z, volume, pitch, player},
    // particles {particle, x, y, z, xd, yd, zd} or from sendParticles {particle, x, y, z, count, xd, yd, zd, speed},
    // gameEvents {event, entity, Vec3 pos}, levelEvents {type, pos, data}, blockUpdates {pos, oldState, newState, flags}.
    public final List<Object[]> sounds = new ArrayList<>();
    public final List<Object[]> particles = new ArrayList<>();
    public final List<Object[]> gameEvents = new ArrayList<>();
    public final List<Object[]> levelEvents = new ArrayList<>();
    public final List<Object[]> blockUpdates = new ArrayList<>();

    public Level(boolean isClientSide) {
        this(isClientSide, 0L);
    }

    public Level(boolean isClientSide, long seed) {
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
    }

    @Override
    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public RandomSource getRandom() {
        return random;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.HOST;
    }

    public DamageSources damageSources() {
        return DamageSources.of(this);
    }

    @Nullable
    public MinecraftServer getServer() {
        return null;
    }

    public DimensionType dimensionType() {
        return dimensionType;
    }

    // Host: makes this level ultra-warm (water evaporates) or not.
    public void setUltraWarm(boolean ultraWarm) {
        this.dimensionType = new DimensionType(ultraWarm);
    }

    public long getGameTime() {
        return gameTime;
    }

    public int getHeight() {
        return 384;
    }

    public boolean mayInteract(Player player, BlockPos pos) {
        return true;
    }

    // Blocks

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = blocks.get(pos);
        return state == null ? Blocks.AIR.defaultBlockState() : state;
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    // Flag 1 updates neighbours, flag 2 sends the change to clients.
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        if (old.getBlock() != state.getBlock()) {
            BlockEntity removed = blockEntities.remove(pos);
            if (removed != null) {
                removed.setRemoved();
            }
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                if (created != null) {
                    setBlockEntity(created);
                }
            }
        } else {
            BlockEntity existing = blockEntities.get(pos);
            if (existing != null) {
                existing.setBlockState(state);
            }
        }
        state.onPlace(this, pos, old, false);
        if ((flags & 2) != 0) {
            sendBlockUpdated(pos, old, state, flags);
        }
        if ((flags & 1) != 0) {
            updateNeighborsAt(pos, state.getBlock());
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return destroyBlock(pos, dropBlock, null);
    }

    // Breaks the block, leaving its fluid; drops come on the server.
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, @Nullable Entity breaker) {
        BlockState state = getBlockState(pos);
        if (state.isAir()) {
            return false;
        }
        FluidState fluid = getFluidState(pos);
        if (!(state.getBlock() instanceof BaseFireBlock)) {
            levelEvent(2001, pos, 0);
        }
        if (dropBlock) {
            Block.dropResources(state, this, pos, getBlockEntity(pos));
        }
        boolean changed = setBlock(pos, fluid.createLegacyBlock(), 3);
        if (changed) {
            gameEvent(breaker, GameEvent.BLOCK_DESTROY, pos);
        }
        return changed;
    }

    // Updates raised while others run wait in a queue, so chains run one after another.
    public void updateNeighborsAt(BlockPos pos, Block block) {
        for (Direction direction : new Direction[]{Direction.WEST, Direction.EAST, Direction.DOWN, Direction.UP, Direction.NORTH, Direction.SOUTH}) {
            BlockPos target = pos.relative(direction);
            pendingNeighborUpdates.add(() -> neighborChanged(target, block, pos));
        }
        if (updatingNeighbors) {
            return;
        }
        updatingNeighbors = true;
        try {
            while (!pendingNeighborUpdates.isEmpty()) {
                pendingNeighborUpdates.poll().run();
            }
        } finally {
            updatingNeighbors = false;
        }
    }

    public void neighborChanged(BlockPos pos, Block neighborBlock, BlockPos neighborPos) {
        getBlockState(pos).handleNeighborChanged(this, pos, neighborBlock, neighborPos, false);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdates.add(new Object[]{pos, oldState, newState, flags});
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void setBlockEntity(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.getBlockPos();
        blockEntity.setLevel(this);
        BlockEntity old = blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) {
            old.setRemoved();
        }
        blockEntity.onLoad();
    }

    // Ray trace over the block map: every block but air and liquids is a full cube; liquids stop
    // the ray as the clip context's fluid mode says.
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        Vec3 d = to.subtract(from);
        int x = (int) Math.floor(from.x);
        int y = (int) Math.floor(from.y);
        int z = (int) Math.floor(from.z);
        int sx = d.x > 0 ? 1 : d.x < 0 ? -1 : 0;
        int sy = d.y > 0 ? 1 : d.y < 0 ? -1 : 0;
        int sz = d.z > 0 ? 1 : d.z < 0 ? -1 : 0;
        double deltaX = sx == 0 ? Double.MAX_VALUE : Math.abs(1.0 / d.x);
        double deltaY = sy == 0 ? Double.MAX_VALUE : Math.abs(1.0 / d.y);
        double deltaZ = sz == 0 ? Double.MAX_VALUE : Math.abs(1.0 / d.z);
        double maxX = sx > 0 ? (x + 1 - from.x) * deltaX : sx < 0 ? (from.x - x) * deltaX : Double.MAX_VALUE;
        double maxY = sy > 0 ? (y + 1 - from.y) * deltaY : sy < 0 ? (from.y - y) * deltaY : Double.MAX_VALUE;
        double maxZ = sz > 0 ? (z + 1 - from.z) * deltaZ : sz < 0 ? (from.z - z) * deltaZ : Double.MAX_VALUE;
        BlockPos pos = new BlockPos(x, y, z);
        if (clipHits(context, pos)) {
            return new BlockHitResult(from, nearest(d).getOpposite(), pos, true);
        }
        while (true) {
            double t;
            Direction face;
            if (maxX < maxY && maxX < maxZ) {
                t = maxX;
                x += sx;
                maxX += deltaX;
                face = sx > 0 ? Direction.WEST : Direction.EAST;
            } else if (maxY < maxZ) {
                t = maxY;
                y += sy;
                maxY += deltaY;
                face = sy > 0 ? Direction.DOWN : Direction.UP;
            } else {
                t = maxZ;
                z += sz;
                maxZ += deltaZ;
                face = sz > 0 ? Direction.NORTH : Direction.SOUTH;
            }
            if (t > 1.0) {
                break;
            }
            pos = new BlockPos(x, y, z);
            if (clipHits(context, pos)) {
                return new BlockHitResult(from.add(d.scale(t)), face, pos, false);
            }
        }
        return BlockHitResult.miss(to, nearest(d), BlockPos.containing(to.x, to.y, to.z));
    }

    private boolean clipHits(ClipContext context, BlockPos pos) {
        BlockState state = getBlockState(pos);
        boolean solid = !state.isAir() && !(state.getBlock() instanceof LiquidBlock);
        return solid || context.getFluidMode().canPick(state.getFluidState());
    }

    private static Direction nearest(Vec3 d) {
        double ax = Math.abs(d.x);
        double ay = Math.abs(d.y);
        double az = Math.abs(d.z);
        if (ax >= ay && ax >= az) {
            return d.x >= 0 ? Direction.EAST : Direction.WEST;
        }
        if (ay >= az) {
            return d.y >= 0 ? Direction.UP : Direction.DOWN;
        }
        return d.z >= 0 ? Direction.SOUTH : Direction.NORTH;
    }

    // Entities

    public boolean addFreshEntity(Entity entity) {
        if (entity.level() != this) {
            entity.setLevel(this);
        }
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    // Host: every entity in the level, in the order added.
    public List<Entity> getAllEntities() {
        return entities;
    }

    @Nullable
    public Entity getEntity(int id) {
        for (Entity entity : entities) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }

    public List<Player> players() {
        List<Player> out = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) {
                out.add(player);
            }
        }
        return out;
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        return getEntities(except, box, e -> true);
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity != except && !entity.isRemoved() && entity.getBoundingBox().intersects(box) && filter.test(entity)) {
                out.add(entity);
            }
        }
        return out;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return getEntitiesOfClass(type, box, e -> true);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(box)) {
                T cast = type.cast(entity);
                if (filter.test(cast)) {
                    out.add(cast);
                }
            }
        }
        return out;
    }

    // Host: one game tick: block entity tickers, then entities; removed entities leave the level.
    public void tick() {
        gameTime++;
        tickBlockEntities();
        tickEntities();
    }

    public void tickBlockEntities() {
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(blockEntity);
        }
    }

    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.getBlockState();
        if (!blockEntity.isRemoved() && state.getBlock() instanceof EntityBlock entityBlock) {
            @SuppressWarnings("unchecked")
            BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }

    public void tickEntities() {
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    // Sounds, particles and events: recorded for tests.

    @Override
    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(player, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(player, pos, sound, source, 1.0F, 1.0F);
    }

    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Object[]{sound, source, x, y, z, volume, pitch, player});
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
        particles.add(new Object[]{particle, x, y, z, xd, yd, zd});
    }

    @Override
    public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, BlockPos pos) {
        gameEvent(entity, event, Vec3.atCenterOf(pos));
    }

    public void gameEvent(@Nullable Entity entity, Holder<GameEvent> event, Vec3 pos) {
        gameEvents.add(new Object[]{event, entity, pos});
    }

    public void levelEvent(int type, BlockPos pos, int data) {
        levelEvents.add(new Object[]{type, pos, data});
    }
}
