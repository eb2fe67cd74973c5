// Stand-in for Minecraft's ContainerListener: holds only what the mod calls.
package net.minecraft.world;

public interface ContainerListener {
    void containerChanged(Container container);
}
