// Stand-in for Minecraft's Window: holds only what the mod calls.
package com.mojang.blaze3d.platform;

public class Window {
    private final long handle;
    private int guiScaledWidth = 427;
    private int guiScaledHeight = 240;

    public Window(long handle) {
        this.handle = handle;
    }

    public long getWindow() {
        return handle;
    }

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
