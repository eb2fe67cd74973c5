// Stand-in for NeoForge's IClientItemExtensions: holds only what the mod calls.
package net.neoforged.neoforge.client.extensions.common;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() {
    };

    // Host lookup: the extensions registered for the item, else DEFAULT.
    static IClientItemExtensions of(Item item) {
        return RegisterClientExtensionsEvent.ITEMS.getOrDefault(item, DEFAULT);
    }

    static IClientItemExtensions of(ItemStack stack) {
        return of(stack.getItem());
    }

    default BlockEntityWithoutLevelRenderer getCustomRenderer() {
        return null;
    }
}
