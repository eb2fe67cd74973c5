// Stand-in for Minecraft's PacketFlow: holds only what the mod calls.
package net.minecraft.network.protocol;

public enum PacketFlow {
    SERVERBOUND,
    CLIENTBOUND;

    public boolean isServerbound() {
        return this == SERVERBOUND;
    }

    public boolean isClientbound() {
        return this == CLIENTBOUND;
    }
}
