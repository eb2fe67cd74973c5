/*
 * Opens a fletching table through a real block use and fills its menu by clicking carried stacks
 * into slots. Slot 0 takes the feather, slot 1 the shafts or arrows, slot 2 the tip or potion, and
 * slot 3 shows the result. Clicking slot 3 with an empty cursor crafts and picks the result up.
 * open sets the menu field, and put and check use it.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import brivavia.features.item.ModItems;
import brivavia.features.screen.FletchingTableMenu;
import brivavia.features.screen.FletchingTableScreen;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;

import org.junit.jupiter.api.Test;

class FletchingTest {
    private final Fixture f = new Fixture();
    private FletchingTableMenu menu;

    private void open() {
        BlockPos pos = new BlockPos(0, 64, 0);
        f.level.setBlock(pos, Blocks.FLETCHING_TABLE.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, f.useOn(pos, Direction.UP));
        // assertInstanceOf returns the cast menu, and fails the test if the table opened anything
        // else.
        menu = assertInstanceOf(FletchingTableMenu.class, f.player.containerMenu);
    }

    private void put(int slot, ItemStack stack) {
        menu.setCarried(stack);
        menu.doClick(slot, 0, ClickType.PICKUP, f.player);
    }

    private void check(Item item, int count, int slot) {
        assertSame(item, menu.slots.get(slot).getItem().getItem());
        assertEquals(count, menu.slots.get(slot).getItem().getCount());
    }

    private ItemStack potion(Item item) {
        ItemStack stack = new ItemStack(item);
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.HEALING));
        return stack;
    }

    /** The fletching table opens the menu and its screen; feather, shafts and a tip make arrows. */
    @Test
    void fletchingTableMakesArrows() {
        open();
        assertInstanceOf(FletchingTableScreen.class, Minecraft.getInstance().screen);
        put(0, new ItemStack(Items.FEATHER, 2));
        put(1, new ItemStack(Items.STICK, 20));
        put(2, new ItemStack(ModItems.OBSIDIAN_SHARD.get(), 2));
        // The preview shows one craft's 8 arrows, even though the inputs cover two crafts.
        check(ModItems.OBSIDIAN_ARROW.get(), 8, 3);
        put(3, ItemStack.EMPTY);
        assertSame(ModItems.OBSIDIAN_ARROW.get(), menu.getCarried().getItem());
        assertEquals(8, menu.getCarried().getCount());
        check(Items.FEATHER, 1, 0);
        // One craft uses 1 feather, 8 sticks and 1 shard: 2 → 1, 20 → 12 and 2 → 1.
        check(Items.STICK, 12, 1);
        check(ModItems.OBSIDIAN_SHARD.get(), 1, 2);
        assertEquals(LevelEvent.SOUND_SMITHING_TABLE_USED, f.level.levelEvents.getFirst()[0]);
    }

    /** Potions and glowstone tip arrows, only with the fletching slot empty. */
    @Test
    void tippingRecipes() {
        open();
        put(1, new ItemStack(Items.ARROW, 40));
        put(2, potion(Items.POTION));
        // With the fletching slot empty, a potion tips 16 arrows and passes its contents on
        // unchanged.
        check(Items.TIPPED_ARROW, 16, 3);
        assertEquals(new PotionContents(Potions.HEALING), menu.slots.get(3).getItem().get(DataComponents.POTION_CONTENTS));
        put(3, ItemStack.EMPTY);
        check(Items.ARROW, 24, 1);
        // Taking the result uses 16 of the 40 arrows and leaves a glass bottle in the tip slot.
        check(Items.GLASS_BOTTLE, 1, 2);
        menu.slots.get(2).set(potion(ModItems.ADVANCED_POTION.get()));
        put(3, ItemStack.EMPTY);
        check(Items.ARROW, 8, 1);
        // An advanced potion tips another 16 arrows, 24 → 8, and turns into its empty form; the
        // result slot then stays empty.
        check(ModItems.ADVANCED_POTION_EMPTY.get(), 1, 2);
        check(Items.AIR, 0, 3);
        menu.slots.get(2).set(new ItemStack(Items.GLOWSTONE_DUST));
        // With glowstone dust as the tip, the preview offers 8 spectral arrows.
        check(Items.SPECTRAL_ARROW, 8, 3);
        put(0, new ItemStack(Items.FEATHER));
        // A feather in slot 0 clears the tipping result.
        check(Items.AIR, 0, 3);
    }
}
