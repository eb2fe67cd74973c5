/*
 * Sends an empty client-to-server request to boost the sending player's elytra flight. Nothing is
 * encoded, so the packet carries only its type id. The handler acts only on a server-bound flow
 * and queues Tweaks.ElytraBoost for the main thread through enqueueWork.
 */
package brivavia.features.networking;

import brivavia.features.util.Tweaks;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record BoostC2SPacket() implements CustomPacketPayload {
  public static final Type<BoostC2SPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("functionalfeatures", "boost"));
  public static final StreamCodec<FriendlyByteBuf, BoostC2SPacket> CODEC = StreamCodec.ofMember(BoostC2SPacket::write, BoostC2SPacket::read);

  /**
   * No bytes are read because write sends none; the two must stay in step if a field is ever
   * added.
   */
  public static BoostC2SPacket read(FriendlyByteBuf buf) {
    return new BoostC2SPacket();
  }

  public void write(FriendlyByteBuf buf){
  }

  public static void handle(BoostC2SPacket packet, final IPayloadContext context) {
    if (context.flow().isServerbound()) {
      context.enqueueWork(() -> Tweaks.ElytraBoost(context.player()));
    }
  }

  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
