/*
 * Contract for tiered items holding a measured volume, where element [0] of getSpecsVolume is the
 * amount held and [1] the capacity. Implementers supply transfer between a tank and a container,
 * plus the consume, fill and empty checks; the defaults derive fullness, bar width and sound
 * playback.
 */
package brivavia.features.item.custom;

import javax.annotation.Nullable;

import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public interface TieredVolumeItem extends TieredUpgradableItem {

    boolean transfer(boolean consumetank, ItemStack tank, ItemStack fluidContainer, Slot pSlot, Player player, @Nullable SlotAccess itemSlot);

    void transferSound(Player pPlayer);

    default void transferSound(Player pPlayer, SoundEvent soundEvent) {
        // The sound plays only when called on the client side.
        if (pPlayer.level().isClientSide()) {
            pPlayer.level().playSound(pPlayer, pPlayer.blockPosition(), soundEvent, SoundSource.BLOCKS, 1.0F, 1.0F);
        }
    }


    ItemStack getConsume(ItemStack tank, @Nullable Player player);

    ItemStack getFill(ItemStack tank, @Nullable Player player);

    boolean getEmpty(ItemStack tank);

    /**
     * Full once the held amount reaches capacity, e.g. 1000 of 1000.
     */
    default boolean getFull(ItemStack tank) {return AdvancedItemUtil.getSpecsVolume(tank)[0] >= AdvancedItemUtil.getSpecsVolume(tank)[1];}

    /**
     * Light green packed from float red, green and blue channels.
     */
    int DEFAULT_BAR_COLOR = Mth.color(0.64F, 0.88F, 0.44F);


    /**
     * Same 1-to-13 scaling as the bundle bar: 500 of 1000 gives 1 + 6000 / 1000 = 7.
     */
    default int getBarVolume(ItemStack itemstack) {return Math.min(1 + 12 * AdvancedItemUtil.getSpecsVolume(itemstack)[0] / AdvancedItemUtil.getSpecsVolume(itemstack)[1], 13);}

}
