/*
 * Xp siphon toggle for stacks tagged as weapons. Activate flips the active flag through ModuleUtil
 * and always returns true, while the activate text and ender-eye sound report the change.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class XpModule extends ModuleItem {
    public XpModule(Properties properties) {
        super("Xp Siphon", true, true, false, 0, 1, properties);
    }

    @Override
    public Component getActivateText(ItemStack itemstack){
        // Reads the flag negated, which is the value the next Activate call writes; a stored true
        // is shown as Inactive.
        String yn = !ModuleUtil.getSpecsActive(itemstack) ? "Active" : "Inactive";
        Component component = Component.literal(yn).withStyle(ChatFormatting.AQUA);
        return Component.literal("Xp Siphon: ").withStyle(ChatFormatting.WHITE).append(component);
    }

    @Override
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory){
        boolean yn = ModuleUtil.getSpecsActive(itemstack);
        yn = !yn;
        ModuleUtil.setActive(itemstack, yn);
        return true;
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack){
        // Only the weapons tag is checked; the upgradable tags used by the base class play no part
        // here.
        return itemstack.is(ModTags.Items.WEAPONS);
    }

    @Override
    public ResourceLocation getIcon(ItemStack stack) {
        return ResourceLocation.fromNamespaceAndPath("functionalfeatures","hud/xp");
    }

    @Override
    public SoundEvent getActivateSound(ItemStack itemstack) {
        return SoundEvents.ENDER_EYE_DEATH;
    }
}
