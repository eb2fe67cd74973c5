/*
 * Asks the server to activate a module for the sending player. With force set, activation targets
 * one inventory slot given by slot; without it, ModuleUtil.activateInstance picks what to activate
 * and slot is ignored. The boolean is encoded before the int, and read must keep that order. The
 * handler only acts on a server-bound flow and does its work on the main thread via enqueueWork.
 */
package brivavia.features.networking;

import brivavia.features.util.ModuleUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ModuleC2SPacket(boolean force, int slot) implements CustomPacketPayload {
  public static final Type<ModuleC2SPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("functionalfeatures", "module"));
  public static final StreamCodec<FriendlyByteBuf, ModuleC2SPacket> CODEC = StreamCodec.ofMember(ModuleC2SPacket::write, ModuleC2SPacket::read);

  public static ModuleC2SPacket read(FriendlyByteBuf buf) {
    return new ModuleC2SPacket(buf.readBoolean(), buf.readInt());
  }

  public void write(FriendlyByteBuf buf){
    buf.writeBoolean(force);
    buf.writeInt(slot);
  }

  public static void handle(ModuleC2SPacket packet, final IPayloadContext context) {
    if (context.flow().isServerbound()) {
      context.enqueueWork(() -> {
        Player player = context.player();
        if (packet.force) {
          // The slot comes from the client, so it is bounds-checked first; a value such as -1, or
          // one equal to getContainerSize(), is dropped silently with no reply.
          if (packet.slot >= 0 && packet.slot < player.getInventory().getContainerSize()) {
            ModuleUtil.activateInventory(player, player.getInventory(), packet.slot);
          }
        } else {
          ModuleUtil.activateInstance(player);
        }
      });
    }
  }

  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
