/*
 * Auto-collector module item with two static checks. One decides which item stacks may be picked
 * up in bulk, with separate rules for a quiver and for other containers. The other limits that to
 * a slot-index range.
 */
package brivavia.features.item.custom.modules;

import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.util.ModTags;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class BundlePickupModule extends ModuleItem {
    public BundlePickupModule(Item.Properties properties) {
        super("Auto-Collector", false, false,
                false, 0, 1, properties);
    }

    /**
     * Outside a quiver, everything except advanced bundles, items tagged as excluded and food is
     * accepted. Inside a quiver, only stacks that QuiverModuleItem counts as ammo pass.
     */
    public static boolean isPickupAll(ItemStack itemstack, boolean inquiver) {
        if(!inquiver) {
            return !(itemstack.getItem() instanceof AdvancedBundleItem) && !itemstack.is(
                    ModTags.Items.NO_PICKUPALL_BUNDLE) && !itemstack.has(DataComponents.FOOD);
        }
        else {
            return QuiverModuleItem.isAmmo(itemstack);
        }
    }

    /**
     * Slots 0–8 and from 36 on are rejected. Slot 9 passes and slot 37 does not.
     */
    public static boolean isValidSlot(int i) {
        // Together with the next line this accepts 9 to 35 inclusive.
        if(i < 9) return false;
        return i < 36;
    }
}
