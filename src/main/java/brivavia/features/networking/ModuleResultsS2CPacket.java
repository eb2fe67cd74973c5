/*
 * Reports to the client the outcome of a module activation for one inventory slot, encoded as the
 * int slot followed by the boolean fail. On a client-bound flow the handler reads that slot of the
 * client player's inventory, asks ModuleUtil for the stack's active module, and, if that is a
 * ModuleItem, passes the stack and the fail flag to its ModuleResults. Any other case is ignored.
 */
package brivavia.features.networking;

import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.util.ModuleUtil;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record ModuleResultsS2CPacket(int slot, boolean fail) implements CustomPacketPayload {
  public static final Type<ModuleResultsS2CPacket> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath("functionalfeatures", "results"));
  public static final StreamCodec<FriendlyByteBuf, ModuleResultsS2CPacket> CODEC = StreamCodec.ofMember(ModuleResultsS2CPacket::write, ModuleResultsS2CPacket::read);

  public static ModuleResultsS2CPacket read(FriendlyByteBuf buf) {
    return new ModuleResultsS2CPacket(buf.readInt(), buf.readBoolean());
  }

  public void write(FriendlyByteBuf buf){
    buf.writeInt(slot);
    buf.writeBoolean(fail);
  }

  public static void handle(ModuleResultsS2CPacket packet, final IPayloadContext context) {
    if (context.flow().isClientbound()) {
      ItemStack stack = context.player().getInventory().getItem(packet.slot);
      // The pattern match also filters out stacks whose active module is not a ModuleItem, so they
      // get no callback.
      if (ModuleUtil.getSpecsActiveModule(stack).getItem() instanceof ModuleItem module)
        module.ModuleResults(stack, packet.fail);
    }
  }

  @Override
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
