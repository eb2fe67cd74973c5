// Stand-in for FML's FMLClientSetupEvent: holds only what the mod calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
