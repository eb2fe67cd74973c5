/*
 * Checks piglin bartering with a special item, and the tier and merge smithing templates through a
 * SmithingMenu. barter builds its own Fixture on each call, so the two barters never share a
 * level. smith fills the template, base and addition slots and reads the result slot without
 * taking from it.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.modules.ElytraSwapModuleItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SmithingMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.Test;

class PiglinSmithingTest {

    /**
     * Puts the item in a new piglin's offhand, ticks 120 times, and asserts the offhand was
     * emptied. It returns every item entity in the level, which is only what the piglin threw.
     */
    private static List<ItemEntity> barter(Item held) {
        Fixture f = new Fixture();
        Piglin piglin = new Piglin(EntityType.PIGLIN, f.level);
        f.level.addFreshEntity(piglin);
        piglin.setItemSlot(EquipmentSlot.OFFHAND, new ItemStack(held));
        for (int i = 0; i < 120; i++) {
            f.level.tick();
        }
        assertTrue(piglin.getItemBySlot(EquipmentSlot.OFFHAND).isEmpty());
        return f.level.getEntitiesOfClass(ItemEntity.class, null);
    }

    /** A piglin done holding a piglin_special item throws the special barter loot; gold ingots do not. */
    @Test
    void piglinSpecialBarter() {
        List<ItemEntity> thrown = barter(Items.GOLD_BLOCK);
        assertEquals(1, thrown.size());
        ItemStack loot = thrown.get(0).getItem();
        assertTrue(loot.is(ModItems.GOLD_TRINKET_MODULE.get()) || loot.is(ModItems.NETHERITE_MODULE.get()));
        assertTrue(barter(Items.GOLD_INGOT).isEmpty());
    }

    /**
     * Each call overwrites all three input slots. The result in slot 3 is only read, so the inputs
     * stay in place.
     */
    private static ItemStack smith(SmithingMenu menu, Item template, ItemStack base, Item addition) {
        menu.slots.get(0).set(new ItemStack(template));
        menu.slots.get(1).set(base);
        menu.slots.get(2).set(new ItemStack(addition));
        return menu.slots.get(3).getItem();
    }

    /** The tier template raises a tier by one up to the max; the merge template puts armour in an elytra once. */
    @Test
    void smithing() {
        Fixture f = new Fixture();
        SmithingMenu menu = new SmithingMenu(1, f.player.getInventory(), ContainerLevelAccess.create(f.level, new BlockPos(0, 0, 0)));
        ItemStack bundle = new ItemStack(ModItems.ADVANCED_BUNDLE.get());
        // Each round feeds back a copy of the previous result, so the tier rises to 1 and then 2.
        // A third upgrade gives an empty result, so 2 is the ceiling here. The minecart upgrades
        // with iron alloy rather than tough fabric.
        for (int tier = 1; tier <= 2; tier++) {
            bundle = smith(menu, ModItems.TIER_SMITHING_TEMPLATE.get(), bundle.copy(), ModItems.TOUGH_FABRIC.get());
            assertEquals(tier, AdvancedItemUtil.getSpecsUpgradeTier(bundle, "max"));
        }
        assertTrue(smith(menu, ModItems.TIER_SMITHING_TEMPLATE.get(), bundle, ModItems.TOUGH_FABRIC.get()).isEmpty());
        ItemStack minecart = smith(menu, ModItems.TIER_SMITHING_TEMPLATE.get(), new ItemStack(ModItems.ADVANCED_MINECART.get()), ModItems.IRON_ALLOY.get());
        assertEquals(1, AdvancedItemUtil.getSpecsUpgradeTier(minecart, "speed"));

        // Merging an iron chestplate into a plain elytra gives an elytra that has the module and
        // stores the chestplate. Merging again into that elytra gives an empty result.
        ItemStack elytra = smith(menu, ModItems.MERGE_SMITHING_TEMPLATE.get(), new ItemStack(Items.ELYTRA), Items.IRON_CHESTPLATE);
        assertTrue(elytra.is(Items.ELYTRA) && ModuleUtil.hasModule(elytra, ModItems.ELYTRA_MODULE.get()));
        assertTrue(ElytraSwapModuleItem.getSpecsArmor(elytra).is(Items.IRON_CHESTPLATE));
        assertTrue(smith(menu, ModItems.MERGE_SMITHING_TEMPLATE.get(), elytra.copy(), Items.IRON_CHESTPLATE).isEmpty());
    }
}
