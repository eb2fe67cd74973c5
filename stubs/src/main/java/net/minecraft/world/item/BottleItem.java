// Stand-in for Minecraft's BottleItem: holds only what the mod calls.
package net.minecraft.world.item;

public class BottleItem extends Item {
    public BottleItem(Properties properties) {
        super(properties);
    }
}
