// Stand-in for Minecraft's ServerPlayer: holds only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl(this);

    public ServerPlayer(Level level) {
        super(level);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }
}
