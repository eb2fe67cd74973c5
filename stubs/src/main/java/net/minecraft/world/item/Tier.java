// Stand-in for Minecraft's Tier: holds only what the mod calls.
package net.minecraft.world.item;

public interface Tier {
    float getSpeed();
}
