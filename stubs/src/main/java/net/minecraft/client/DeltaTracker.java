// Stand-in for Minecraft's DeltaTracker: holds only what the mod calls.
package net.minecraft.client;

public class DeltaTracker {
    // Host: the part of a tick passed since the last game tick.
    public float partialTick;

    public float getGameTimeDeltaPartialTick(boolean runsNormally) {
        return partialTick;
    }
}
