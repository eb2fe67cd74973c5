// Stand-in for Minecraft's SmithingTemplateItem: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.flag.FeatureFlag;

/**
 * Keeps only the upgrade description and shows it as the sole tooltip line, ignoring the other
 * arguments and the feature flags.
 */
public class SmithingTemplateItem extends Item {
    private final Component upgradeDescription;

    public SmithingTemplateItem(Component appliesTo, Component ingredients, Component upgradeDescription,
                                Component baseSlotDescription, Component additionsSlotDescription,
                                List<ResourceLocation> baseSlotEmptyIcons, List<ResourceLocation> additionalSlotEmptyIcons,
                                FeatureFlag... requiredFeatures) {
        super(new Item.Properties());
        this.upgradeDescription = upgradeDescription;
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(upgradeDescription);
    }
}
