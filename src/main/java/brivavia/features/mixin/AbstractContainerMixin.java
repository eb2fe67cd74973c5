/*
 * After a double-click gather (PICKUP_ALL) on a slot, pulls stacks from the menu's slots into a
 * carried advanced bundle that has the pickup module. The quiver module changes which stacks
 * BundlePickupModule accepts. AdvancedBundleItem.add moves the items into the bundle. The scan
 * stops as soon as AdvancedItemUtil reports the bundle full.
 */
package brivavia.features.mixin;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.modules.BundlePickupModule;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AbstractContainerMenu.class)
public abstract class AbstractContainerMixin {

    @Shadow @Final public NonNullList<Slot> slots;

    @Shadow public abstract ItemStack getCarried();

    @Inject(method = "doClick",
            at = @At("TAIL"))
    protected void doClick(int pSlotId, int pButton, ClickType pClickType,
                           Player pPlayer, CallbackInfo ci){

        // Negative slot ids are ignored, so clicks outside any slot do nothing here.
        if(pClickType == ClickType.PICKUP_ALL && pSlotId >= 0){
            ItemStack bundle = getCarried();
            if(!(bundle.getItem() instanceof AdvancedBundleItem bundleItem) ||
                    !ModuleUtil.hasModule(bundle, ModItems.PICKUP_MODULE.get()))
                return;
            // Button 0 scans slots from first to last; any other button scans from last to first.
            int start = pButton == 0 ? 0 : slots.size() - 1;
            int step = pButton == 0 ? 1 : -1;
            boolean match = false;
            boolean quiverMode = ModuleUtil.hasModule(bundle, ModItems.QUIVER_MODULE.get());
            // Read once before both passes and not refreshed as items are added.
            List<ItemStack> contents = AdvancedBundleItem.getContentList(bundle);
            // The first pass only tops up stacks that match something already in the bundle, and
            // sets match when it does. The second pass adds every eligible stack only if the first
            // pass matched nothing; otherwise it repeats the matching logic.
            for(int j = 0; j < 2; ++j) {
                for (int i = start; i >= 0 && i < slots.size(); i += step) {
                    Slot slot = slots.get(i);
                    ItemStack stack = slot.getItem();
                    if (BundlePickupModule.isPickupAll(stack, quiverMode)
                            && BundlePickupModule.isValidSlot(i)) {
                        if (j == 1 && !match) {
                            bundleItem.add(bundle, slot.getItem());
                        } else {
                            for (ItemStack content : contents) {
                                if (ItemStack.isSameItemSameComponents(stack, content)) {
                                    match = true;
                                    boolean added = true;
                                    // Calls add on the same stack until it returns false, so a
                                    // single slot can feed several additions.
                                    while (added)
                                        added = bundleItem.add(bundle, stack);
                                    break;
                                }
                            }
                        }
                    }
                    // Checked after every slot, so a full bundle ends both passes at once.
                    if (AdvancedItemUtil.getFull(bundle)) return;
                }
            }
        }
    }
}
