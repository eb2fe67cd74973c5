package brivavia.features.util;

import net.minecraft.world.item.ItemStack;

/**
 * Implemented by arrows that keep a synced copy of their item stack.
 */
public interface ItemAccessor {
	ItemStack getCustomValue();
}
