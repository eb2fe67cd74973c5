/*
 * Adds a synced item-stack field to arrows so both sides can read which advanced arrow item an
 * arrow carries; ItemAccessor exposes it as getCustomValue. On each tick, advanced arrows draw
 * their trail, and amethyst arrows speed up horizontally and gain lift. Water inertia is taken
 * from AdvancedItemUtil.
 */
package brivavia.features.mixin;

import brivavia.features.item.custom.arrows.AdvancedArrowItem;
import brivavia.features.item.custom.arrows.AmethystArrowItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ItemAccessor;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Implements(@Interface(iface = ItemAccessor.class, prefix = "functionalfeatures$"))
@Mixin(Arrow.class)
public abstract class ArrowMixin extends AbstractArrow {

    @Unique
    private static final EntityDataAccessor<ItemStack> functionalfeatures$STACK =
            SynchedEntityData.defineId(ArrowMixin.class, EntityDataSerializers.ITEM_STACK);

    protected ArrowMixin(EntityType<? extends AbstractArrow> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "tick",
            at = @At(value = "HEAD"))
    protected void tickStart(CallbackInfo ci){
        // Refreshed at the start of every tick so the synced value follows the pickup item, hits
        // of the first tick included. Plain arrows never write it.
        if(getPickupItem().getItem() instanceof AdvancedArrowItem) {
            // Only written for advanced arrows; plain arrows keep the default stack.
            entityData.set(functionalfeatures$STACK, getPickupItem());
        }
    }

    @Inject(method = "tick",
            at = @At(value = "TAIL"))
    protected void tick(CallbackInfo ci){
        if(getPickupItem().getItem() instanceof AdvancedArrowItem arrowItem) {
            arrowItem.trail(this);
            if(arrowItem instanceof AmethystArrowItem) {
                Vec3 motion = getDeltaMovement();
                // Stays false for arrows with no owner, so they never get the speed factor.
                boolean farFromOwner = false;
                if (getOwner() != null) {
                    farFromOwner = getOwner().distanceTo(this) > 8.0F;
                }
                // Horizontal speed grows by 8.75 percent each tick, but only while total speed is
                // below 6 and the owner is more than 8 blocks away. For example, a horizontal x of
                // 2.0 becomes 2.175.
                float factor = motion.length() < 6 && farFromOwner ? 1.0875F : 1.0F;
                // The vertical component gains 0.0125 every tick whether or not the factor
                // applies, which works against gravity.
                setDeltaMovement(factor * motion.x, motion.y + 0.0125F, factor * motion.z);
            }
        }
    }

    @Inject(method = "defineSynchedData",
            at = @At(value = "TAIL"))
    protected void defineSynchedData(SynchedEntityData.Builder builder, CallbackInfo ci){
        // The default until an advanced item is written. A plain arrow keeps this spawn egg stack,
        // so getCustomValue is never empty for it.
        builder.define(functionalfeatures$STACK, new ItemStack(Items.PIG_SPAWN_EGG));
    }

    @Override
    protected float getWaterInertia() {
        // Replaces AbstractArrow's drag factor while the arrow is in water.
        return AdvancedItemUtil.getArrowInertia(this);
    }

    @Unique
    public ItemStack functionalfeatures$getCustomValue(){
        // Reads the synced copy, so client-side arrows see the stack written on the server.
        return this.entityData.get(functionalfeatures$STACK);
    }
}
