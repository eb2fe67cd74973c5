// Stand-in for NeoForge's RegisterClientExtensionsEvent: holds only what the mod calls.
package net.neoforged.neoforge.client.extensions.common;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.Event;

public class RegisterClientExtensionsEvent extends Event {
    public static final Map<Item, IClientItemExtensions> ITEMS = new LinkedHashMap<>();

    public void registerItem(IClientItemExtensions extensions, Item... items) {
        for (Item item : items) {
            ITEMS.put(item, extensions);
        }
    }
}
