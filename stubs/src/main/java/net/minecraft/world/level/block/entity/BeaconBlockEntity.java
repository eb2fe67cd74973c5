// Stand-in for Minecraft's BeaconBlockEntity: holds only what the mod calls.
package net.minecraft.world.level.block.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class BeaconBlockEntity extends BlockEntity {
    int levels;
    @Nullable
    Holder<MobEffect> primaryPower;
    @Nullable
    Holder<MobEffect> secondaryPower;

    public BeaconBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.BEACON, pos, state);
    }

    // Host: the pyramid size and the chosen powers (the host builds no pyramid).
    public void setPowers(int levels, @Nullable Holder<MobEffect> primary, @Nullable Holder<MobEffect> secondary) {
        this.levels = levels;
        this.primaryPower = primary;
        this.secondaryPower = secondary;
    }

    /**
     * Minecraft also needs a clear beam to the sky and plays the ambient sound. This stub checks
     * only levels and the 80-tick period.
     */
    public static void tick(Level level, BlockPos pos, BlockState state, BeaconBlockEntity beacon) {
        if (beacon.levels > 0 && level.getGameTime() % 80L == 0L) {
            applyEffects(level, pos, beacon.levels, beacon.primaryPower, beacon.secondaryPower);
        }
    }

    private static void applyEffects(Level level, BlockPos pos, int beaconLevel, @Nullable Holder<MobEffect> primary, @Nullable Holder<MobEffect> secondary) {
        if (level.isClientSide() || primary == null) {
            return;
        }
        int amplifier = beaconLevel >= 4 && primary.equals(secondary) ? 1 : 0;
        int duration = (9 + beaconLevel * 2) * 20;
        AABB box = new AABB(pos).inflate(beaconLevel * 10 + 10).expandTowards(0.0, level.getHeight(), 0.0);
        List<Player> players = level.getEntitiesOfClass(Player.class, box);
        for (Player player : players) {
            player.addEffect(new MobEffectInstance(primary, duration, amplifier, true, true));
            if (beaconLevel >= 4 && !primary.equals(secondary) && secondary != null) {
                player.addEffect(new MobEffectInstance(secondary, duration, 0, true, true));
            }
        }
    }
}
