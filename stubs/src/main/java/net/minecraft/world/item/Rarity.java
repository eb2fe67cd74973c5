// Stand-in for Minecraft's Rarity: holds only what the mod calls.
package net.minecraft.world.item;

public enum Rarity {
    COMMON,
    UNCOMMON,
    RARE
}
