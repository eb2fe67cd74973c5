// Stand-in for Minecraft's ItemProperties: holds only what the mod calls.
package net.minecraft.client.renderer.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ClampedItemPropertyFunction>> PROPERTIES = new HashMap<>();

    public static ClampedItemPropertyFunction register(Item item, ResourceLocation name, ClampedItemPropertyFunction property) {
        PROPERTIES.computeIfAbsent(item, i -> new HashMap<>()).put(name, property);
        return property;
    }

    // Host: the function registered for this item and name, or null.
    public static ClampedItemPropertyFunction getProperty(Item item, ResourceLocation name) {
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }
}
