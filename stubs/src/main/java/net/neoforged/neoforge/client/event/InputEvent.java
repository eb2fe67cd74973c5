// Stand-in for NeoForge's InputEvent: holds only what the mod calls.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
    }
}
