// Stand-in for NeoForge's PayloadRegistrar: holds only what the mod calls.
package net.neoforged.neoforge.network.registration;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public static final Map<ResourceLocation, Registration<?>> PAYLOADS = new LinkedHashMap<>();

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        PAYLOADS.put(type.id(), new Registration<>(codec, handler));
        return this;
    }

    /**
     * This does the same as playToServer, so the direction is not recorded, while NeoForge limits
     * which side may receive the payload.
     */
    public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
        PAYLOADS.put(type.id(), new Registration<>(codec, handler));
        return this;
    }

    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
    }
}
