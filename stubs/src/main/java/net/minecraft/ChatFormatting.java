// Stand-in for Minecraft's ChatFormatting: holds only what the mod calls.
package net.minecraft;

public enum ChatFormatting {
    DARK_GRAY, GRAY, BLUE, AQUA, LIGHT_PURPLE, WHITE
}
