/*
 * Spur module for boots that, when activated while riding a tamed horse, gives the mount a speed
 * effect and a push along its current heading. Duration and amplifier start from the constructor
 * values. The Gallop enchantment level and a horseshoe in the horse's first container slot raise
 * them, and the horseshoe loses durability on each use.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.item.custom.HorseshoeItem;
import brivavia.features.item.enchantments.ModEnchantments;
import brivavia.features.util.ContainerAccessor;
import brivavia.features.util.Tweaks;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.Tags;

public class SpurModuleItem extends ModuleItem {
    private final int duration;
    private final int amplifier;

    public SpurModuleItem(int duration, int amplifier, int cooldown, Item.Properties properties) {
        super("Spurs", true, false, false, cooldown, 1, properties);
        this.duration = duration;
        this.amplifier = amplifier;
    }

    @Override
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory) {
        Entity entity = player.getVehicle();
        if (entity instanceof AbstractHorse horse && horse.isTamed()) {
            int duration = this.duration;
            int amplifier = this.amplifier;
            // ContainerAccessor exposes the horse's inventory. Slot 0 holds the stack read by
            // getFirst, and the damaged horseshoe is written back there.
            Container horseinventory = ((ContainerAccessor)horse).getContainer();
            ItemStack horsestack = ((ContainerAccessor)horse).getFirst();
            // Each Gallop level adds 50 ticks: a base of 100 with level 2 becomes 200.
            duration += Tweaks.getEnchantment(horsestack, ModEnchantments.GALLOP)*50;
            if(horsestack.getItem() instanceof HorseshoeItem shoe){
                // The horseshoe bonus and wear only apply with a ServerLevel; elsewhere the effect
                // and push use the unmodified amplifier.
                if (player.level() instanceof ServerLevel level){
                    // Example: a base amplifier of 0 and a shoe with speed level 1 give an
                    // amplifier of 2.
                    amplifier += shoe.getLevelSpeed()+1;
                    horsestack.hurtAndBreak(1, level, null, (item) -> {});
                    horseinventory.setItem(0, horsestack);
                }
            }
            horse.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, duration, amplifier, false, false));
            Vec3 v = horse.getDeltaMovement();
            v = v.normalize();
            // The direction is kept and the speed is set to 3 plus half the amplifier, so an
            // amplifier of 2 gives a push of length 4.0.
            v = v.scale(3.0 + amplifier / 2.0);
            horse.setDeltaMovement(v);
            return true;
        }
        return false;
    }

    @Override
    public int getCooldown(Player player, ItemStack stack) {
        // Returns 0 when the player has no vehicle, otherwise the cooldown given to the
        // constructor.
        if(player.getVehicle() == null){
            return 0;
        }
        return super.getCooldown(player, stack);
    }

    @Override
    public SoundEvent getActivateSound(ItemStack itemstack) {
        return SoundEvents.HORSE_ANGRY;
    }

    @Override
    public SoundEvent getFailSound(ItemStack itemstack) {
        return SoundEvents.HORSE_HURT;
    }

    @Override
    public boolean showIcon(ItemStack stack, Player player){
        // Activate accepts any tamed AbstractHorse, but the icon only shows when the vehicle is a
        // Horse.
        return player.getVehicle() instanceof Horse;
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack){
        if(itemstack.getItem() instanceof Equipable equippable){
            return itemstack.is(Tags.Items.ARMORS) && equippable.getEquipmentSlot() == EquipmentSlot.FEET;
        }
        return false;
    }
}
