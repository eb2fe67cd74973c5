// Stand-in for Minecraft's ItemCost: holds only what the mod calls.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public record ItemCost(Item item, int count) {
    public ItemCost(ItemLike item) {
        this(item.asItem(), 1);
    }
}
