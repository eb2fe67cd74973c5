// Stand-in for Minecraft's BundleItem: holds only what the mod calls.
package net.minecraft.world.item;

public class BundleItem extends Item {
    public BundleItem(Properties properties) {
        super(properties);
    }
}
