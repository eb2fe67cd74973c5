// Stand-in for Minecraft's MilkBucketItem: holds only what the mod calls.
package net.minecraft.world.item;

public class MilkBucketItem extends Item {
    public MilkBucketItem(Properties properties) {
        super(properties);
    }
}
