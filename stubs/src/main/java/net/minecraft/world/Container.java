// Stand-in for Minecraft's Container: holds only what the mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container extends Clearable {
    int getContainerSize();

    boolean isEmpty();

    ItemStack getItem(int slot);

    ItemStack removeItem(int slot, int amount);

    void setItem(int slot, ItemStack stack);

    default void setChanged() {
    }
}
