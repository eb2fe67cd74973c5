/*
 * Passive tier-1 module with no cooldown whose only override limits attachment to stacks tagged as
 * armor.
 */
package brivavia.features.item.custom.modules;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.Tags;

public class PiglinModule extends ModuleItem {
    public PiglinModule(Properties properties) {
        super("Golden Trinket", false, false, false, 0, 1, properties);
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        return itemstack.is(Tags.Items.ARMORS);
    }
}
