// Stand-in for Minecraft's Minecart: holds only what the mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

public class Minecart extends AbstractMinecart {
    public Minecart(Level level, double x, double y, double z) {
        super(EntityType.MINECART, level);
        setPos(x, y, z);
    }

    @Override
    protected Item getDropItem() {
        return Items.MINECART;
    }
}
