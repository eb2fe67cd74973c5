// Stand-in for NeoForge's PacketDistributor: holds only what the mod calls.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    // Host: every payload as the receiving side decoded it, in order.
    public static final List<CustomPacketPayload> DELIVERED = new ArrayList<>();

    // Host: the server's player while the client plays its own copy; null when one player plays both sides.
    public static ServerPlayer serverPlayer;

    public static void sendToServer(CustomPacketPayload payload) {
        deliver(payload, PacketFlow.SERVERBOUND, serverPlayer != null ? serverPlayer : Minecraft.getInstance().player);
    }

    public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload) {
        Player client = Minecraft.getInstance().player;
        deliver(payload, PacketFlow.CLIENTBOUND, client != null ? client : player);
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver) {
        PayloadRegistrar.Registration<T> registration = (PayloadRegistrar.Registration<T>) PayloadRegistrar.PAYLOADS.get(payload.type().id());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        registration.codec().encode(buf, (T) payload);
        T received = registration.codec().decode(buf);
        DELIVERED.add(received);
        registration.handler().handle(received, new Context(flow, receiver));
    }

    private record Context(PacketFlow flow, Player player) implements IPayloadContext {
        @Override
        public void enqueueWork(Runnable work) {
            // The work runs at once on the calling thread, while NeoForge queues it for the main
            // game thread.
            work.run();
        }
    }
}
