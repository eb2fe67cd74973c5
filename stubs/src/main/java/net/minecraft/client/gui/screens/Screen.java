// Stand-in for Minecraft's Screen: holds only what the mod calls.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen {
    public int width;
    public int height;

    protected Screen(Component title) {
    }
}
