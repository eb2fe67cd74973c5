// Stand-in for FML's FMLClientSetupEvent: holds only what the mod calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
    // One thread plays both sides here, so queued work runs at once.
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
