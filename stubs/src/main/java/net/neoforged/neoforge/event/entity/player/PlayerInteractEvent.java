// Stand-in for NeoForge's PlayerInteractEvent: holds only what the mod calls.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Stub extends plain Event and keeps no hand or face; NeoForge's version extends PlayerEvent and
 * also offers getHand and getFace.
 */
public abstract class PlayerInteractEvent extends Event {
    private final Player player;
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, BlockPos pos) {
        this.player = player;
        this.pos = pos;
    }

    public Player getEntity() {
        return player;
    }

    public Level getLevel() {
        return player.level();
    }

    public BlockPos getPos() {
        return pos;
    }

    // Posted before the clicked block's own use; cancelled, the click ends with the set result.
    public static class RightClickBlock extends PlayerInteractEvent implements ICancellableEvent {
        private InteractionResult cancellationResult = InteractionResult.PASS;

        public RightClickBlock(Player player, BlockPos pos) {
            super(player, pos);
        }

        public InteractionResult getCancellationResult() {
            return cancellationResult;
        }

        public void setCancellationResult(InteractionResult result) {
            this.cancellationResult = result;
        }
    }
}
