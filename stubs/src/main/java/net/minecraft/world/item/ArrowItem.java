// Stand-in for Minecraft's ArrowItem: holds only what the mod calls.
package net.minecraft.world.item;

public class ArrowItem extends Item {
    public ArrowItem(Properties properties) {
        super(properties);
    }
}
