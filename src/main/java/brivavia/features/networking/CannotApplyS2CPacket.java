/*
 * Carries a text message from the server to the client and shows it in the client's action-bar
 * overlay. The text is sent as a single UTF string, written and read in the same order. On a
 * client-bound flow the handler wraps the text in a literal component styled white and passes it
 * to the overlay; on any other flow it does nothing.
 */
package brivavia.features.networking;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record CannotApplyS2CPacket(String text) implements CustomPacketPayload {
  public static final Type<CannotApplyS2CPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("functionalfeatures", "cannot_apply"));
  public static final StreamCodec<FriendlyByteBuf, CannotApplyS2CPacket> CODEC = StreamCodec.ofMember(CannotApplyS2CPacket::write, CannotApplyS2CPacket::read);

  public static CannotApplyS2CPacket read(FriendlyByteBuf buf) {
    return new CannotApplyS2CPacket(buf.readUtf());
  }

  public void write(FriendlyByteBuf buf){
    buf.writeUtf(text);
  }

  public static void handle(CannotApplyS2CPacket packet, final IPayloadContext context) {
    if (context.flow().isClientbound()) {
      Component component = Component.literal(packet.text).withStyle(ChatFormatting.WHITE);
      // The text arrives as plain literal text, so it is shown as sent and not looked up as a
      // translation key.
      Minecraft.getInstance().gui.setOverlayMessage(component, true);
    }
  }

  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
