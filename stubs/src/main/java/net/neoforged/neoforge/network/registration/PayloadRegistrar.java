// Stand-in for NeoForge's PayloadRegistrar: holds only what the mod calls.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    // Host: every payload type registered, by id, with the side it goes to, its codec and handler.
    public static final Map<ResourceLocation, Registration<?>> PAYLOADS = new LinkedHashMap<>();

    private final String version;

    public PayloadRegistrar(String version) {
        this.version = version;
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, PacketFlow.SERVERBOUND, version));
    }

    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        return add(new Registration<>(type, codec, handler, PacketFlow.CLIENTBOUND, version));
    }

    private PayloadRegistrar add(Registration<?> registration) {
        if (PAYLOADS.putIfAbsent(registration.type().id(), registration) != null) {
            throw new IllegalStateException("Payload registered twice: " + registration.type().id());
        }
        return this;
    }

    public record Registration<T extends CustomPacketPayload>(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec,
                                                             IPayloadHandler<T> handler, PacketFlow flow, String version) {
    }
}
