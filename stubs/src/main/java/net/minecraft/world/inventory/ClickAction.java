// Stand-in for Minecraft's ClickAction: holds only what the mod calls.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY,
    SECONDARY
}
