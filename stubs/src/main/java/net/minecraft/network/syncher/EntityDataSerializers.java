// Stand-in for Minecraft's EntityDataSerializers: holds only what the mod calls.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public final class EntityDataSerializers {
    public static final EntityDataSerializer<ItemStack> ITEM_STACK = new EntityDataSerializer<>();
}
