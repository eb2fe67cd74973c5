// Stand-in for Minecraft's Level: holds only what the mod calls.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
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
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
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
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private DimensionType dimensionType = new DimensionType(false);
    private long gameTime;

    // Host records for tests: sounds {sound, source, x, y, z, volume, pitch, player}, particles,
    // gameEvents {event, entity, pos}, levelEvents {type, pos, data}, blockUpdates {pos, old, new, flags}.
    public final List<Object[]> sounds = new ArrayList<>();
    public final List<Object[]> particles = new ArrayList<>();
    public final List<Object[]> gameEvents = new ArrayList<>();
    public final List<Object[]> levelEvents = new ArrayList<>();
    public final List<Object[]> blockUpdates = new ArrayList<>();

    public Level(boolean isClientSide, long seed) {
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
    }

    public boolean isClientSide() {
        return isClientSide;
    }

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

    /**
     * Starts at zero and grows only through tick() below, not from level data as in the game.
     */
    public long getGameTime() {
        return gameTime;
    }

    /**
     * Fixed at 384 here, while the game takes the height from the dimension type.
     */
    public int getHeight() {
        return 384;
    }

    public boolean mayInteract(Player player, BlockPos pos) {
        return true;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public FluidState getFluidState(BlockPos pos) {
        return getBlockState(pos).getFluidState();
    }

    // Flag 1 updates neighbours, flag 2 sends the change to clients.
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        blocks.put(pos, state);
        if (old.getBlock() != state.getBlock()) {
            // The old block hears of its removal while its block entity is still there.
            if (!isClientSide) {
                old.onRemove(this, pos, state, false);
            }
            blockEntities.remove(pos);
            if (state.getBlock() instanceof EntityBlock entityBlock) {
                BlockEntity created = entityBlock.newBlockEntity(pos, state);
                created.setLevel(this);
                blockEntities.put(pos, created);
                created.onLoad();
            }
        }
        // Called on both sides here, while the game's chunk runs onPlace only on the server.
        state.onPlace(this, pos, old, false);
        if ((flags & 2) != 0) {
            sendBlockUpdated(pos, old, state, flags);
        }
        if ((flags & 1) != 0) {
            for (Direction direction : Direction.values()) {
                BlockPos target = pos.relative(direction);
                getBlockState(target).handleNeighborChanged(this, target, state.getBlock(), pos, false);
            }
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
        return setBlock(pos, state, 3);
    }

    /**
     * Unlike the game, an air block is not skipped, and no break-effect level event or destroy
     * game event is recorded. Only the drops and the block change happen.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        BlockState state = getBlockState(pos);
        if (dropBlock) {
            Block.dropResources(state, this, pos, getBlockEntity(pos));
        }
        return setBlock(pos, getFluidState(pos).createLegacyBlock(), 3);
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        blockUpdates.add(new Object[]{pos, oldState, newState, flags});
    }

    @Nullable
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    // Ray trace in small steps over the block map: every block but air and liquids is a full cube;
    // liquids stop the ray as the clip context's fluid mode says.
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 path = context.getTo().subtract(from);
        // Takes about a hundred samples per block of path, plus one. A ray that cuts a block's
        // corner for less than that spacing can pass it unseen, where the game's exact trace would
        // hit it.
        int steps = (int) (path.length() * 100) + 1;
        BlockPos last = BlockPos.containing(from.x, from.y, from.z);
        for (int i = 0; i <= steps; i++) {
            Vec3 at = from.add(path.scale((double) i / steps));
            BlockPos pos = BlockPos.containing(at.x, at.y, at.z);
            BlockState state = getBlockState(pos);
            if (!state.isAir() && !(state.getBlock() instanceof LiquidBlock) || context.getFluidMode().canPick(state.getFluidState())) {
                // The face is the side toward the cell sampled just before the hit. If that cell
                // is not a direct neighbour, as after a diagonal step or for a hit at the first
                // sample, the face stays UP, while the game computes the exact face entered.
                Direction face = Direction.UP;
                for (Direction direction : Direction.values()) {
                    if (pos.relative(direction).equals(last)) {
                        face = direction;
                    }
                }
                return new BlockHitResult(at, face, pos, i == 0);
            }
            last = pos;
        }
        return BlockHitResult.miss(context.getTo(), Direction.UP, last);
    }

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    public List<Player> players() {
        return getEntitiesOfClass(Player.class, null);
    }

    public List<Entity> getEntities(@Nullable Entity except, AABB box) {
        return getEntitiesOfClass(Entity.class, box, entity -> entity != except);
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, @Nullable AABB box) {
        return getEntitiesOfClass(type, box, entity -> true);
    }

    // A null box (host use) matches everywhere.
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, @Nullable AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && (box == null || entity.getBoundingBox().intersects(box)) && filter.test(type.cast(entity))) {
                out.add(type.cast(entity));
            }
        }
        return out;
    }

    // Host: one game tick: block entity tickers, then entities; removed entities leave the level.
    public void tick() {
        gameTime++;
        for (BlockEntity blockEntity : new ArrayList<>(blockEntities.values())) {
            tickBlockEntity(blockEntity);
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = blockEntity.getBlockState();
        BlockEntityTicker<T> ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
        if (ticker != null) {
            ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
        }
    }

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
