// Stand-in for Minecraft's VehicleEntity: holds only what the mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class VehicleEntity extends Entity {
    public VehicleEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    // One hit breaks it.
    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (!level().isClientSide() && !isRemoved()) {
            destroy(getDropItem());
        }
        return true;
    }

    /**
     * Drops the item regardless of the doEntityDrops game rule, which Minecraft's version checks
     * first.
     */
    protected void destroy(Item item) {
        kill();
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.CUSTOM_NAME, getCustomName());
        spawnAtLocation(stack);
    }

    protected abstract Item getDropItem();
}
