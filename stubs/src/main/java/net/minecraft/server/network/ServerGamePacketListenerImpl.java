// Stand-in for Minecraft's ServerGamePacketListenerImpl: holds only what the mod calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    public final ServerPlayer player;
    // Host record of every packet sent to this player.
    public final List<Packet<?>> sentPackets = new ArrayList<>();

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void send(Packet<?> packet) {
        sentPackets.add(packet);
    }
}
