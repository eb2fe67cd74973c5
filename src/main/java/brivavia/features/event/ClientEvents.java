/*
 * Handles client-side key input, per-tick key polling and item tooltips. A click of the activate
 * key sends a module packet with false and slot 0, while the boost key sends a boost packet.
 * Holding the activate key over a slot in the survival or creative inventory sends that slot with
 * true, once per press. Two static fields track the press state across ticks, and tooltips are
 * filled in by AdvancedItemUtil.
 */
package brivavia.features.event;

import com.mojang.blaze3d.platform.InputConstants;

import brivavia.features.networking.BoostC2SPacket;
import brivavia.features.networking.ModuleC2SPacket;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.KeyBindings;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public class ClientEvents {
    @EventBusSubscriber(modid = "functionalfeatures", value = Dist.CLIENT)
    public static class ClientForgeEvents {

        @SubscribeEvent
        public static void onKeyInput(InputEvent.Key event) {

            // Because of the else-if, at most one key is acted on per input event; a pending boost
            // click stays queued while an activate click is consumed.
            if (KeyBindings.ACTIVATE_KEY.consumeClick()) {
                PacketDistributor.sendToServer(new ModuleC2SPacket(false, 0));

            }
            else if (KeyBindings.ELYTRA_BOOST_KEY.consumeClick()) {
                PacketDistributor.sendToServer(new BoostC2SPacket());
            }
        }


        /**
         * keyTicks counts ticks since the activate key went down, and keyflag holds whether it was
         * down at the end of the previous tick.
         */
        private static int keyTicks = 0;
        private static boolean keyflag = false;
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            // Sends the hovered slot only once per key press
            if (keyflag) {
                // Trace: on tick N the key is seen down and keyflag becomes true. On tick N+1
                // keyTicks becomes 1, the slot is sent, and the return skips the refresh. On tick
                // N+2 keyTicks is 2, so control falls through and re-reads the key. While the key
                // is held, keyTicks keeps rising so nothing is resent; releasing it resets the
                // count to 0.
                keyTicks += 1;
                if (keyTicks == 1) {
                    Slot hoverslot = null;
                    // Only these two screen types are checked; under any other screen hoverslot
                    // stays null and nothing is sent.
                    if (Minecraft.getInstance().screen instanceof InventoryScreen screen) {
                        hoverslot = screen.getSlotUnderMouse();
                    }
                    else if (Minecraft.getInstance().screen instanceof CreativeModeInventoryScreen screen) {
                        hoverslot = screen.getSlotUnderMouse();
                    }
                    if (hoverslot != null) {
                        // getSlotIndex is the index inside the slot's own container, not its
                        // number in the menu.
                        int slot = hoverslot.getSlotIndex();
                        Container inventory = hoverslot.container;
                        // Return unless the item is in the player's own inventory, where the
                        // server reads the slot index
                        if (!(inventory instanceof Inventory)) {
                            return;
                        }
                        PacketDistributor.sendToServer(new ModuleC2SPacket(true, slot));
                    }
                    return;
                }
            }

            // Polls the physical key state through the window handle instead of the binding's
            // click count, so a held key is seen on every tick.
            keyflag = InputConstants.isKeyDown(Minecraft.getInstance().getWindow().getWindow(), KeyBindings.ACTIVATE_KEY.getKey().getValue());
            if (!keyflag) {
                keyTicks = 0;
            }
        }

        @SubscribeEvent
        public static void onItemTooltip(ItemTooltipEvent event) {
            // Appends mod-specific lines to the tooltip list for every stack that shows a tooltip.
            AdvancedItemUtil.putTooltip(event.getItemStack(), event.getToolTip());
        }

        public static void register() {
            NeoForge.EVENT_BUS.register(ClientEvents.class);
        }
    }
}
