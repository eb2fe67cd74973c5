// Stand-in for Minecraft's VehicleEntity: holds only what the mod calls.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class VehicleEntity extends Entity {
    private float damage;

    public VehicleEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isRemoved()) {
            return true;
        }
        damage += amount * 10.0F;
        boolean creative = source.getEntity() instanceof Player player && player.getAbilities().instabuild;
        if (creative) {
            discard();
        } else if (damage > 40.0F) {
            destroy(source);
        }
        return true;
    }

    public float getDamage() {
        return damage;
    }

    public void destroy(DamageSource source) {
        destroy(getDropItem());
    }

    protected void destroy(Item item) {
        kill();
        ItemStack stack = new ItemStack(item);
        if (hasCustomName()) {
            stack.set(DataComponents.CUSTOM_NAME, getCustomName());
        }
        spawnAtLocation(stack);
    }

    protected abstract Item getDropItem();
}
