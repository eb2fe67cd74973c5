// Stand-in for Minecraft's FireworkRocketItem: holds only what the mod calls.
package net.minecraft.world.item;

public class FireworkRocketItem extends Item {
    public FireworkRocketItem(Properties properties) {
        super(properties);
    }
}
