// Stand-in for Minecraft's Clearable: holds only what the mod calls.
package net.minecraft.world;

public interface Clearable {
    void clearContent();
}
