/*
 * Registers the four network payloads with their codecs and handlers when NeoForge asks for
 * payload handlers on the mod bus. The client-to-server packets use playToServer, so their
 * handlers run on the server. The server-to-client packets use playToClient, so theirs run on the
 * client.
 */
package brivavia.features.event;

import brivavia.features.networking.BoostC2SPacket;
import brivavia.features.networking.CannotApplyS2CPacket;
import brivavia.features.networking.ModuleC2SPacket;
import brivavia.features.networking.ModuleResultsS2CPacket;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@EventBusSubscriber(modid = "functionalfeatures", bus = EventBusSubscriber.Bus.MOD)
public class ModEventBusEvents {

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {

        // The registrar's version string is "1"; client and server must use matching payload
        // versions to connect.
        PayloadRegistrar registrar = event.registrar("1");

        registrar.playToServer(
                BoostC2SPacket.TYPE,
                BoostC2SPacket.CODEC,
                BoostC2SPacket::handle
        );

        registrar.playToClient(
                CannotApplyS2CPacket.TYPE,
                CannotApplyS2CPacket.CODEC,
                CannotApplyS2CPacket::handle
        );

        registrar.playToServer(
                ModuleC2SPacket.TYPE,
                ModuleC2SPacket.CODEC,
                ModuleC2SPacket::handle
        );

        registrar.playToClient(
                ModuleResultsS2CPacket.TYPE,
                ModuleResultsS2CPacket.CODEC,
                ModuleResultsS2CPacket::handle
        );

    }
}
