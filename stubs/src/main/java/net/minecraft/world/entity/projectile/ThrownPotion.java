// Stand-in for Minecraft's ThrownPotion: holds only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Projectile {
    private ItemStack item = ItemStack.EMPTY;

    public ThrownPotion(Level level, LivingEntity shooter) {
        super(EntityType.POTION, level);
        setOwner(shooter);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
    }

    /**
     * Keeps the full count, unlike Minecraft, which stores a one-item copy.
     */
    public void setItem(ItemStack stack) {
        this.item = stack.copy();
    }

    public ItemStack getItem() {
        return item;
    }
}
