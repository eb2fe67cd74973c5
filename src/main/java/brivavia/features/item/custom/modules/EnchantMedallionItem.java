/*
 * Enchantment medallion module that toggles an item between a pair of enchantments: a default one
 * and a swap one. Activating it removes whichever of the pair is present and adds the other at its
 * maximum level. When the swap enchantment is Channeling, Loyalty is dropped on the way out and
 * set to III on the way in. The icon and the activation text follow which enchantment of the pair
 * the stack has. Applying the module needs an item in the configured tag that already has one of
 * the pair.
 */
package brivavia.features.item.custom.modules;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.Tweaks;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.jetbrains.annotations.NotNull;

public class EnchantMedallionItem extends ModuleItem {
    private final ResourceKey<Enchantment> defaultEnchant;
    private final ResourceKey<Enchantment> defaultSwapEnchant;
    /**
     * Icon paths in the functionalfeatures namespace under hud/. A constructor argument "x"
     * becomes functionalfeatures:hud/x.
     */
    private final ResourceLocation defaultLoc;
    private final ResourceLocation defaultSwapLoc;
    /**
     * Item tag that decides which stacks this medallion may be applied to.
     */
    private final TagKey<Item> tag;

    public EnchantMedallionItem(ResourceKey<Enchantment> defaultEnchant, ResourceKey<Enchantment> defaultSwapEnchant,
                                String defaultLoc, String defaultSwapLoc, TagKey<Item> tag, Properties properties) {
        super("Enchantment Medallion", true, true,
                false, 0, 1, properties);

        this.defaultEnchant = defaultEnchant;
        this.defaultSwapEnchant = defaultSwapEnchant;
        this.defaultLoc = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "hud/" + defaultLoc);
        this.defaultSwapLoc = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "hud/" + defaultSwapLoc);
        this.tag = tag;

    }

    @Override
    public SoundEvent getActivateSound(ItemStack stack) { return SoundEvents.ENDER_EYE_DEATH; }



    @Override
    public Component getActivateText(ItemStack itemstack) {
        Component enchantComponent = Component.empty();
        Component numeralComponent = Component.empty();
        int level = 0;

        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(itemstack);
        // Names the enchantment opposite the one found: the default one yields the swap name and
        // the other way round. If the stack holds both, the one iterated last decides. If it holds
        // neither, the text stays empty.
        for(Holder<Enchantment> holder : enchantments.keySet()) {
            if(holder.is(this.defaultEnchant)) {
                enchantComponent = Component.translatable(Util.makeDescriptionId("enchantment",defaultSwapEnchant.location())).withStyle(ChatFormatting.LIGHT_PURPLE);
            }
            if(holder.is(this.defaultSwapEnchant)) {
                enchantComponent = Component.translatable(Util.makeDescriptionId("enchantment",defaultEnchant.location())).withStyle(ChatFormatting.LIGHT_PURPLE);
            }
        }

        if(level > 1) {
            numeralComponent = Component.literal(" " + AdvancedItemUtil.getNumerals(level)).withStyle(ChatFormatting.LIGHT_PURPLE);
        }

        return Component.literal("Activated: ").withStyle(ChatFormatting.WHITE).
                append(enchantComponent).append(numeralComponent);
    }



    @Override
    public boolean Activate(Player player, ItemStack originalStack, Integer slot, Container inventory) {
        // Rebuilds the enchantments from an empty set, copying every enchantment except the pair.
        // Loyalty is skipped too whenever the swap enchantment is Channeling.
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(originalStack);
        ItemEnchantments.Mutable mutable = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        // Null means neither enchantment of the pair was found. If both are present, whichever is
        // iterated last sets the direction.
        Boolean oldIsDefault = null;

        for (Holder<Enchantment> holder : enchantments.keySet()) {
            if(holder.is(this.defaultEnchant)) {
                oldIsDefault = true;
            } else if (holder.is(this.defaultSwapEnchant)) {
                oldIsDefault = false;
            } else if (!(this.defaultSwapEnchant.equals(Enchantments.CHANNELING) && holder.is(Enchantments.LOYALTY)))
                mutable.set(holder,enchantments.getLevel(holder));

        }

        if(oldIsDefault == null) {
            return false; //early out if neither swappable enchantment is present
        }

        Holder<Enchantment> newEnchant;
        if(oldIsDefault) {
            // Resolves the opposite key to a holder through Tweaks, using the player's level.
            newEnchant = Tweaks.getEnchantment(this.defaultSwapEnchant, player.level());
        } else {
            newEnchant = Tweaks.getEnchantment(this.defaultEnchant, player.level());
        }

        // Pairs with the Loyalty filter above. Switching to Channeling adds Loyalty III, and
        // switching back drops Loyalty entirely, whatever level it had.
        if(newEnchant.is(Enchantments.CHANNELING)) {
            mutable.set(Tweaks.getEnchantment(Enchantments.LOYALTY, player.level()), 3);
        }

        mutable.set(newEnchant, newEnchant.value().getMaxLevel());
        // Overwrites the whole enchantments component with the rebuilt set.
        originalStack.set(DataComponents.ENCHANTMENTS, mutable.toImmutable());

        // Writes the same, now modified, stack back into its slot.
        inventory.setItem(slot,originalStack);
        return true;
    }

    @Override
    public ResourceLocation getIcon(ItemStack stack) {
        // Returns the icon for the first enchantment of the pair found, or null when the stack has
        // neither.
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        for(Holder<Enchantment> holder : enchantments.keySet()) {
            if(holder.is(this.defaultEnchant)) {
                return this.defaultLoc;
            }
            if(holder.is(this.defaultSwapEnchant)) {
                return this.defaultSwapLoc;
            }
        }
        return null;
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(itemstack);
        // Both conditions are needed: the item must be in the tag and must already carry one
        // enchantment of the pair.
        if(itemstack.is(tag)) {
            for(Holder<Enchantment> holder : enchantments.keySet()){
                if(holder.is(this.defaultEnchant) || holder.is(this.defaultSwapEnchant)){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public String CannotApplyText(ItemStack itemstack, ItemStack modstack) {
        // A tagged item that fails only because it lacks the enchantment gets this hint. Anything
        // else gets the parent's message.
        if(itemstack.is(tag)) {
            return "First Apply Either Enchantment to Item!";
        }
        return super.CannotApplyText(itemstack, modstack);
    }



    @Override
    public boolean isFoil(@NotNull ItemStack stack) {
        // Always shows the enchantment glint, enchanted or not.
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        List<Component> list = new ArrayList<>();
        // Reads "Passive Module" only when both activation flags are off.
        String header = !Active && !inventoryActive ? "Passive Module" : "Active Module";
        list.add(Component.literal(header).withStyle(ChatFormatting.DARK_GRAY));
        list.add(Component.literal("Applies To:").withStyle(ChatFormatting.GRAY));
        // The applies-to line uses this item's description key with ".applyto" added.
        list.add(Component.literal(" ").append(Component.translatable(getDescriptionId() + ".applyto").withStyle(ChatFormatting.BLUE)));
        list.add(Component.literal("Enchants:").withStyle(ChatFormatting.GRAY));
        list.add(Component.literal(" ").append(Component.translatable(Util.makeDescriptionId("enchantment",defaultEnchant.location())).withStyle(ChatFormatting.BLUE)));
        list.add(Component.literal(" ").append(Component.translatable(Util.makeDescriptionId("enchantment",defaultSwapEnchant.location())).withStyle(ChatFormatting.BLUE)));
        AdvancedItemUtil.makeHideableTooltip(tooltipComponents, list);
    }


}
