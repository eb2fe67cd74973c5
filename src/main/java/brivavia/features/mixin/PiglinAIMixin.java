/*
 * Extends piglin behavior in two places. A player counts as wearing gold when any armor slot holds
 * an item with the gold-trinket module. When a piglin lets go of an offhand item from a special
 * tag, it also throws an extra list of items.
 */
package brivavia.features.mixin;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;
import brivavia.features.util.Tweaks;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinAi.class)
public class PiglinAIMixin {


    @Shadow
    private static void throwItems(Piglin pPiglin, List<ItemStack> pStacks) {

    }

    /**
     * Runs on return and can only turn the result to true; a vanilla true is never overridden to
     * false.
     */
    @Inject(method = "isWearingGold", at = @At("RETURN"), cancellable = true)
    private static void isWearingGold(LivingEntity pLivingEntity, CallbackInfoReturnable<Boolean> callback) {
        if (pLivingEntity instanceof Player player) {
            boolean hasTrinket = false;
            // Slots 36 to 39 of the player inventory are the four armor slots. The loop keeps
            // going after a hit, which only sets the same flag again.
            for (int i = 36; i < 40; i++) {
                if (ModuleUtil.hasModule(player.getInventory().getItem(i), ModItems.GOLD_TRINKET_MODULE.get())) {
                    hasTrinket = true;
                }
            }
            if (hasTrinket) {
                callback.setReturnValue(true);
            }
        }
    }

    /**
     * Runs before the vanilla handling and cannot cancel it, so the vanilla barter or drop still
     * happens. The extra throw depends only on the offhand item, not on shouldBarter.
     */
    @Inject(method = "stopHoldingOffHandItem", at = @At("HEAD"), cancellable = false)
    private static void stopHoldingOffHandItem(Piglin piglin, boolean shouldBarter, CallbackInfo ci) {
        ItemStack stack = piglin.getItemInHand(InteractionHand.OFF_HAND);
        if (stack.is(ModTags.Items.PIGLIN_SPECIAL)) {
            // The list thrown is built by Tweaks for this particular piglin.
            throwItems(piglin, Tweaks.getBarterResponseItems(piglin));
        }
    }
}
