/*
 * Interface exposing a Container and a first ItemStack from implementing types.
 */
package brivavia.features.util;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public interface ContainerAccessor {
	Container getContainer();
	ItemStack getFirst();
}
