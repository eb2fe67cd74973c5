/*
 * Adjusts the smithing table result for two custom recipes after vanilla computes it. With the
 * tier template and an upgradable base, the addition item selects an upgrade path from the base
 * item's tier map. The result then gains one tier on that path, or the result is cleared. With the
 * merge template and an elytra output, the addition's armor stats are merged into the elytra and
 * an elytra module is attached, unless either input already has that module.
 */
package brivavia.features.mixin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.TieredUpgradableItem;
import brivavia.features.item.custom.modules.ElytraSwapModuleItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(SmithingMenu.class)
public abstract class SmithingMixin extends ItemCombinerMenu {
    public SmithingMixin(@Nullable MenuType<?> pType,
                         int pContainerId,
                         Inventory pPlayerInventory,
                         ContainerLevelAccess pAccess) {
        super(pType, pContainerId, pPlayerInventory, pAccess);
    }

    @Shadow
    protected abstract List<ItemStack> getRelevantItems();

    /**
     * Runs at each return of vanilla createResult, so it sees the result vanilla chose and can
     * replace or clear it.
     */
    @Inject(method = "createResult", at = @At(value = "RETURN"), cancellable = false)
    private void createResult(CallbackInfo ci) {
        List<ItemStack> items = this.getRelevantItems();
        // Relevant items come in the order template, base, addition. The copies keep later reads
        // and writes away from the slots' own stacks.
        ItemStack template = items.get(0).copy();
        ItemStack base = items.get(1).copy();
        ItemStack addition = items.get(2).copy();
        ItemStack output = this.resultSlots.getItem(0);
        // All three inputs and the vanilla output must be present; otherwise the vanilla result is
        // left as it is.
        if (!(template.isEmpty() || base.isEmpty() || addition.isEmpty() || output.isEmpty())) {
            /** Tiered Upgrading */
            if (output.is(base.getItem()) && template.is(ModItems.TIER_SMITHING_TEMPLATE.get()) && base.getItem() instanceof TieredUpgradableItem upgradable) {
                List<String> paths = new ArrayList<>(upgradable.getTierMap().keySet());
                Map<String, Item> map = upgradable.getTierMap();
                String path = null;
                // Check the base item can be tier upgraded and has upgrade tiers
                if (!(paths.isEmpty() || map.isEmpty())) {
                    // Find the upgrade type the addition item represents
                    for (String entry : paths) {
                        // Picks the first path whose mapped item is the addition's item, in
                        // key-set order. For a map holding "speed" mapped to some item, putting
                        // that item in the addition slot selects "speed".
                        if (map.get(entry) == addition.getItem()) {
                            path = entry;
                            break;
                        }
                    }

                    // Set output to empty and return
                    if (path == null) {
                        // When the addition matches no path, the result is cleared, so the vanilla
                        // output is not offered.
                        this.resultSlots.setItem(0, ItemStack.EMPTY);
                        return;
                    }

                    upgradable.getMaxTierMap();
                    ItemStack upgraded = output.copy();
                    // The upgrade is applied to a copy, so the vanilla output stack stays
                    // untouched. A false return means no tier could be added on that path, and the
                    // result is then cleared.
                    boolean canUpgrade = AdvancedItemUtil.setSpecsUpgradeTier(upgraded, path);
                    if (canUpgrade) {
                        this.resultSlots.setItem(0, upgraded);
                    } else {
                        this.resultSlots.setItem(0, ItemStack.EMPTY);
                    }
                } else { // If upgrading base item cannot be tier upgraded, return empty slot
                    this.resultSlots.setItem(0, ItemStack.EMPTY);
                }
                /** Elytra Smithing */
            } else if (template.is(ModItems.MERGE_SMITHING_TEMPLATE.get()) && output.is(Items.ELYTRA)) {
                // Merging is refused when either input already carries an elytra module, so a
                // second module is never added.
                if (ModuleUtil.hasModule(base, ModItems.ELYTRA_MODULE.get())
                        || ModuleUtil.hasModule(addition, ModItems.ELYTRA_MODULE.get())) {
                    this.resultSlots.setItem(0, ItemStack.EMPTY);
                } else {
                    // In this branch the vanilla output stack itself is modified and put back in
                    // the result slot.
                    ElytraSwapModuleItem.setSpecsArmor(output, addition);
                    ModuleUtil.giveModule(output, ModItems.ELYTRA_MODULE.get());
                    this.resultSlots.setItem(0, output);
                }
            }
        }
    }
}
