// Stand-in for NeoForge's Tags: holds only what the mod calls.
package net.neoforged.neoforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class Tags {
    public static class Items {
        public static final TagKey<Item> ARMORS = tag("armors");
        public static final TagKey<Item> TOOLS = tag("tools");
        public static final TagKey<Item> TOOLS_SPEAR = tag("tools/spear");

        private static TagKey<Item> tag(String name) {
            return ItemTags.create(ResourceLocation.fromNamespaceAndPath("c", name));
        }
    }
}
