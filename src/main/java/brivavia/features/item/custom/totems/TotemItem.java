/*
 * Base type for totem items. A static lookup decides which held stack counts as the player's
 * current totem. The instance hooks Activate and Passive default to using up one item and to doing
 * nothing.
 */
package brivavia.features.item.custom.totems;

import brivavia.features.util.ModTags;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class TotemItem extends Item {

    public TotemItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * A vanilla Totem of Undying wins over tagged totems, and within each kind the main hand wins
     * over the off hand. For example, a tagged totem in the main hand and a vanilla totem in the
     * off hand returns the off-hand stack. If neither hand qualifies, the result is
     * ItemStack.EMPTY.
     */
    public static ItemStack getTotemCurrent(Player player){
        ItemStack mainstack = player.getItemInHand(InteractionHand.MAIN_HAND);
        ItemStack offstack = player.getItemInHand(InteractionHand.OFF_HAND);
        if(mainstack.is(Items.TOTEM_OF_UNDYING))
            return mainstack;
        if(offstack.is(Items.TOTEM_OF_UNDYING))
            return offstack;
        if(mainstack.is(ModTags.Items.TOTEMS))
            return mainstack;
        if(offstack.is(ModTags.Items.TOTEMS))
            return offstack;
        return ItemStack.EMPTY;
    }

    public static boolean hasTotemCurrent(Player player, Item item){
        // True only if the chosen stack is this item, so a vanilla totem in either hand hides a
        // tagged one.
        return getTotemCurrent(player).is(item);
    }

    public boolean Activate(Player player, ItemStack totemstack){
        // Removes one item from the given stack and always reports success.
        totemstack.shrink(1);
        return true;
    }

    public void Passive(Player player, ItemStack totemstack){

    }

}
