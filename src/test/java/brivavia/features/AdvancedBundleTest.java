/*
 * Drives an advanced bundle through real container clicks on the fixture player's menu and checks
 * its stored volume and bar after each step. Volume is read with AdvancedBundleItem.getVolume, the
 * bar with the item's getBarWidth, and capacity is changed with
 * AdvancedItemUtil.setSpecsUpgradeTier.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;

import org.junit.jupiter.api.Test;

class AdvancedBundleTest {
    /** Pull a slot in, put one out, add a carried stack; capacity by tier, nested weight and bar; a full bundle refuses a heavy one, a slot takes part. */
    @Test
    void bundleClicks() {
        Fixture f = new Fixture();
        Inventory inv = f.player.getInventory();
        AbstractContainerMenu menu = f.player.containerMenu;
        ItemStack bundle = new ItemStack(ModItems.ADVANCED_BUNDLE.get());
        inv.setItem(9, new ItemStack(Items.ARROW, 10));
        menu.setCarried(bundle);
        // Left-clicking slot 9 while carrying the bundle pulls all 10 arrows in and leaves the
        // slot empty.
        menu.doClick(9, 0, ClickType.PICKUP, f.player);
        assertTrue(inv.getItem(9).isEmpty());
        assertEquals(10, AdvancedBundleItem.getVolume(bundle));
        // A right click on the empty slot 10 puts the stored stack back out, so all 10 arrows land
        // there and the volume drops to 0.
        menu.doClick(10, 1, ClickType.PICKUP, f.player);
        assertEquals(10, inv.getItem(10).getCount());
        assertEquals(0, AdvancedBundleItem.getVolume(bundle));
        inv.setItem(9, bundle);
        for (int i = 0; i < 3; i++) {
            menu.setCarried(new ItemStack(Items.ARROW, 64));
            // Each pass offers 64 arrows to the bundle lying in slot 9. Of the 192 offered, 128 go
            // in, and the third carried stack of 64 stays on the cursor.
            menu.doClick(9, 0, ClickType.PICKUP, f.player);
        }
        assertEquals(128, AdvancedBundleItem.getVolume(bundle));
        assertEquals(64, menu.getCarried().getCount());
        assertEquals(13, bundle.getItem().getBarWidth(bundle));
        AdvancedItemUtil.setSpecsUpgradeTier(bundle, "max");
        ItemStack inner = new ItemStack(ModItems.ADVANCED_BUNDLE.get());
        inner.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(new ItemStack(Items.ARROW, 5))));
        inv.setItem(11, inner.copy());
        inv.setItem(9, ItemStack.EMPTY);
        menu.setCarried(bundle);
        // At the max tier the bundle accepts the inner bundle holding 5 arrows. The volume grows
        // by 6, from 128 to 134, while the bar falls from 13 to 9.
        menu.doClick(11, 0, ClickType.PICKUP, f.player);
        assertEquals(134, AdvancedBundleItem.getVolume(bundle));
        assertEquals(9, bundle.getItem().getBarWidth(bundle));

        ItemStack small = new ItemStack(ModItems.ADVANCED_BUNDLE.get());
        small.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(new ItemStack(Items.ARROW, 100), new ItemStack(Items.STICK, 25))));
        inv.setItem(11, inner.copy());
        menu.setCarried(small);
        // The small bundle already holds 100 arrows and 25 sticks, a volume of 125. It refuses the
        // inner bundle, which stays in slot 11.
        menu.doClick(11, 0, ClickType.PICKUP, f.player);
        assertEquals(125, AdvancedBundleItem.getVolume(small));
        assertTrue(inv.getItem(11).is(ModItems.ADVANCED_BUNDLE.get()));
        // A right click on slot 12 takes out one 64-arrow stack, leaving 125 - 64 = 61.
        menu.doClick(12, 1, ClickType.PICKUP, f.player);
        assertEquals(64, inv.getItem(12).getCount());
        assertEquals(61, AdvancedBundleItem.getVolume(small));
    }
}
