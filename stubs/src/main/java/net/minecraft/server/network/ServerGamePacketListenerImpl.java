// Stand-in for Minecraft's ServerGamePacketListenerImpl: holds only what the mod calls.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    // Host record of every packet sent to this player.
    public final List<Packet<?>> sentPackets = new ArrayList<>();

    public void send(Packet<?> packet) {
        sentPackets.add(packet);
    }
}
