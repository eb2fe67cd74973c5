/*
 * Toggleable splash mode for the advanced potion. Activate flips the active flag stored on the
 * stack through ModuleUtil, and the activate text and brewing sound report the change.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.item.ModItems;
import brivavia.features.util.ModuleUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class SplashModuleItem extends ModuleItem {
    public SplashModuleItem(Properties properties) {
        super("Splash Potion Module", true, false, false, 0, 1, properties);
    }

    @Override
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory){
        // Always returns true, so each activation flips the flag: false becomes true and true
        // becomes false.
        boolean doSplash = ModuleUtil.getSpecsActive(itemstack);
        doSplash = !doSplash;
        ModuleUtil.setActive(itemstack, doSplash);
        return true;
    }

    @Override
    public Component getActivateText(ItemStack itemstack){
        // Shows the negation of the stored flag, which is the value Activate stores on its next
        // toggle; a stack whose flag reads false is shown as Active.
        boolean doSplash = !ModuleUtil.getSpecsActive(itemstack);
        String yn = doSplash ? "Active" : "Inactive";
        Component splashcomponent = Component.literal(yn).withStyle(ChatFormatting.AQUA);
        return Component.literal("Potion Splash: ").withStyle(ChatFormatting.WHITE).append(splashcomponent);
    }

    @Override
    public SoundEvent getActivateSound(ItemStack stack) {
        return SoundEvents.BREWING_STAND_BREW;
    }

    @Override
    public ResourceLocation getIcon(ItemStack stack) {
        return ResourceLocation.fromNamespaceAndPath("functionalfeatures","hud/splash");
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack){
        // Both the filled and the empty advanced potion accept the module.
        return itemstack.is(ModItems.ADVANCED_POTION.get()) || itemstack.is(ModItems.ADVANCED_POTION_EMPTY.get());
    }

}
