// Stand-in for Minecraft's CraftingContainer: holds only what the mod calls.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public interface CraftingContainer extends Container {
}
