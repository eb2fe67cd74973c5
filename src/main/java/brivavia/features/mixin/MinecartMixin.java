/*
 * Changes what a standard minecart drops when it is destroyed. When its speed tier is above zero,
 * vanilla destroy logic is skipped and the minecart drops an advanced minecart item that keeps the
 * custom name and carries speed upgrades. Other vehicle types, and minecarts at tier zero, fall
 * through to vanilla.
 */
package brivavia.features.mixin;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(VehicleEntity.class)
public abstract class MinecartMixin extends Entity {

    public MinecartMixin(EntityType<?> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "destroy(Lnet/minecraft/world/item/Item;)V", at = @At("HEAD"), cancellable = true)
    public void destroy(Item pItem, CallbackInfo ci) {
        if (this.getType() == EntityType.MINECART) {
            int mcSpeed = AdvancedItemUtil.getMinecartSpeed(this);
            if (mcSpeed > 0) {
                // Cancelling first skips the vanilla drop, so only the item built below is
                // dropped; kill removes the entity itself.
                ci.cancel();
                this.kill();

                ItemStack minecartStack = new ItemStack(ModItems.ADVANCED_MINECART.get());

                minecartStack.set(DataComponents.CUSTOM_NAME, this.getCustomName());
                // Tier 2 applies one speed upgrade and tier 3 applies two, one from each check.
                // Tier 1 drops a plain advanced minecart.
                if (mcSpeed == 2 || mcSpeed == 3) {
                    AdvancedItemUtil.setSpecsUpgradeTier(minecartStack, "speed");
                }
                if (mcSpeed == 3) {
                    AdvancedItemUtil.setSpecsUpgradeTier(minecartStack, "speed");
                }

                this.spawnAtLocation(minecartStack);
            }
        }
    }
}
