// Stand-in for Minecraft's SolidBucketItem: holds only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class SolidBucketItem extends BlockItem {
    public SolidBucketItem(Block block, Properties properties) {
        super(block, properties);
    }
}
