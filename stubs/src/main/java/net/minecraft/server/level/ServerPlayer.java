// Stand-in for Minecraft's ServerPlayer: holds only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();

    public ServerPlayer(Level level) {
        super(level);
    }
}
