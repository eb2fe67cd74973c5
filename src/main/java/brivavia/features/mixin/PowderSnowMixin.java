/*
 * Fully replaces the vanilla check for whether an entity can stand on powder snow; the handler
 * always sets a result and cancels, so vanilla logic never runs. Tagged mobs can always walk on
 * it. Other living entities can when wearing leather boots or boots with Frost Walker. Horses can
 * also walk on it when the first slot of their container holds a horseshoe with Frost Walker.
 */
package brivavia.features.mixin;

import brivavia.features.item.custom.HorseshoeItem;
import brivavia.features.util.ContainerAccessor;
import brivavia.features.util.Tweaks;

import net.minecraft.tags.EntityTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.PowderSnowBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PowderSnowBlock.class)
public class PowderSnowMixin {
    @Inject(method = "canEntityWalkOnPowderSnow", at = @At("HEAD"), cancellable = true)
    private static void canEntityWalkOnPowderSnow(Entity pEntity, CallbackInfoReturnable<Boolean> callback) {
        boolean canWalk = false;
        if (pEntity.getType().is(EntityTypeTags.POWDER_SNOW_WALKABLE_MOBS)) {
            canWalk = true;
        } else if (pEntity instanceof LivingEntity livingEntity) {
            ItemStack itemstack = livingEntity.getItemBySlot(EquipmentSlot.FEET);
            canWalk = itemstack.is(Items.LEATHER_BOOTS) || Tweaks.getEnchantment(itemstack, Enchantments.FROST_WALKER) > 0;
            if (livingEntity instanceof AbstractHorse horseEntity) {
                // The cast relies on every AbstractHorse implementing ContainerAccessor at
                // runtime; getFirst gives the stack that is checked for a horseshoe.
                ItemStack shoeStack = ((ContainerAccessor) horseEntity).getFirst();
                if (shoeStack.getItem() instanceof HorseshoeItem && Tweaks.getEnchantment(shoeStack, Enchantments.FROST_WALKER) > 0) {
                    canWalk = true;
                }
            }
        }

        // Entities that are not living and are outside the tag keep false.
        callback.setReturnValue(canWalk);
        callback.cancel();
    }
}
