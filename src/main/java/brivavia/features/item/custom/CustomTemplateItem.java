/*
 * A smithing template that passes empty components for the applies-to, ingredient and slot
 * description texts and keeps only the upgrade description, which its tooltip shows followed by a
 * blank line. The two static factories build the gray description texts a caller can pass into the
 * constructor.
 */
package brivavia.features.item.custom;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SmithingTemplateItem;
import net.minecraft.world.item.TooltipFlag;

public class CustomTemplateItem extends SmithingTemplateItem {

    /**
     * Kept in this class because the tooltip override reads it directly.
     */
    private final Component upgradeDescription;

    public CustomTemplateItem(Component pUpgradeDescription, List<ResourceLocation> pBaseSlotEmptyIcons,  List<ResourceLocation> pAdditionalSlotEmptyIcons){
        // An empty flag array is passed, so no feature flag is required for the item.
        super(Component.empty(), Component.empty(), pUpgradeDescription,
                Component.empty(), Component.empty(), pBaseSlotEmptyIcons, pAdditionalSlotEmptyIcons,
                new FeatureFlag[0]);
        upgradeDescription = pUpgradeDescription;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        tooltipComponents.add(this.upgradeDescription);
        tooltipComponents.add(CommonComponents.EMPTY);
    }

    /**
     * Fixed English literal rather than a translation key, styled gray to match tooltip text.
     */
    public static Component createDescriptionTier(){
        return Component.literal("Item Tier Upgrade").withStyle(ChatFormatting.GRAY);
    }

    public static Component createDescriptionMerge(){
        return Component.literal("Item Combination Upgrade").withStyle(ChatFormatting.GRAY);
    }
}
