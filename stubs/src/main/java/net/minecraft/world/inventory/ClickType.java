// Stand-in for Minecraft's ClickType: holds only what the mod calls.
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP,
    PICKUP_ALL
}
