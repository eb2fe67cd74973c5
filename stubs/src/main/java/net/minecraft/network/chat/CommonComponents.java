// Stand-in for Minecraft's CommonComponents: holds only what the mod calls.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component EMPTY = Component.empty();
}
