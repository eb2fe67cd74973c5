// Stand-in for NeoForge's IPayloadContext: holds only what the mod calls.
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    PacketFlow flow();

    Player player();

    void enqueueWork(Runnable work);
}
