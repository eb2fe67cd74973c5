/*
 * Drives the advanced bottle through a test world built by Fixture: filling from water, cauldrons,
 * beehives and dragon's breath, drinking, pouring, throwing with ammo, splitting stacks and
 * right-click transfers in the inventory. The helpers read the stored volume and contents through
 * AdvancedItemUtil and build filled bottles by setting the potion and volume components directly.
 * Each test makes its own Fixture, so no world state carries from one test to the next.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModuleUtil;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;

import org.junit.jupiter.api.Test;

class AdvancedBottleTest {
    /**
     * getSpecsVolume returns an array whose index 0 is the amount held; the bucket test reads
     * index 1 as the capacity.
     */
    private static int volume(ItemStack stack) {
        return AdvancedItemUtil.getSpecsVolume(stack)[0];
    }

    private static Item held(ItemStack stack) {
        return AdvancedItemUtil.getSpecsContents(stack).getItem();
    }

    /**
     * Skips filling altogether: the potion and volume are written straight onto a new advanced
     * potion stack.
     */
    private static ItemStack filled(Holder<Potion> potion, int volume) {
        ItemStack stack = new ItemStack(ModItems.ADVANCED_POTION.get());
        stack.set(DataComponents.POTION_CONTENTS, new PotionContents(potion));
        stack.set(ModDataComponents.VOLUME, volume);
        return stack;
    }

    /**
     * The use only starts the drink; 32 level ticks give it time to finish before the caller's
     * asserts run.
     */
    private static void drink(Fixture f) {
        f.use();
        for (int i = 0; i < 32; i++) f.level.tick();
    }

    /** Fill from water, cauldron, hive and dragon's breath; drink; pour into mud and a cauldron; name and bar. */
    @Test
    void bottleInTheWorld() {
        Fixture f = new Fixture();
        f.player.setPos(0.5, 0, 0.5);
        BlockPos water = new BlockPos(0, 1, 2), cauldron = new BlockPos(5, 0, 5), dirt = new BlockPos(7, 0, 7), hive = new BlockPos(9, 0, 9);
        f.level.setBlockAndUpdate(water, Blocks.WATER.defaultBlockState());
        // Level 2 leaves room both ways: taking a unit drops it to 1, and pouring one back raises
        // it to 2 again.
        f.level.setBlockAndUpdate(cauldron, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 2));
        f.level.setBlockAndUpdate(dirt, Blocks.DIRT.defaultBlockState());
        f.hold(new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get()));
        assertFalse(f.hand().getItem().isBarVisible(f.hand()));
        assertEquals("Advanced Bottle", f.hand().getHoverName().getString());
        // Each use takes one unit from the water source, so two uses give volume 2.
        f.use();
        f.use();
        assertEquals(new PotionContents(Potions.WATER), f.hand().get(DataComponents.POTION_CONTENTS));
        assertEquals(2, volume(f.hand()));
        // With the source removed, later uses cannot fill from it again.
        f.level.setBlockAndUpdate(water, Blocks.AIR.defaultBlockState());
        // Taking from the cauldron moves it from level 2 to 1 and the bottle from 2 units to 3.
        f.useOn(cauldron, Direction.UP);
        assertEquals(1, f.level.getBlockState(cauldron).getValue(LayeredCauldronBlock.LEVEL));
        assertEquals(3, volume(f.hand()));
        // These are the expected bar colour and width at 3 units of water.
        assertEquals(0x385DC6, f.hand().getItem().getBarColor(f.hand()));
        assertEquals(10, f.hand().getItem().getBarWidth(f.hand()));
        // Crouched, a use pours instead of filling: one unit turns the dirt into mud and one
        // raises the cauldron back to level 2, leaving 3 - 2 = 1 unit.
        f.player.setShiftKeyDown(true);
        f.useOn(dirt, Direction.UP);
        assertSame(Blocks.MUD, f.level.getBlockState(dirt).getBlock());
        f.useOn(cauldron, Direction.UP);
        assertEquals(2, f.level.getBlockState(cauldron).getValue(LayeredCauldronBlock.LEVEL));
        f.player.setShiftKeyDown(false);
        // Drinking the last unit turns the stack back into the empty bottle item.
        drink(f);
        assertTrue(f.hand().is(ModItems.ADVANCED_POTION_EMPTY.get()));

        // Honey level 5 is a full hive; one use empties it to 0 and names the bottle after the
        // honey.
        f.level.setBlockAndUpdate(hive, Blocks.BEEHIVE.defaultBlockState().setValue(BeehiveBlock.HONEY_LEVEL, 5));
        f.useOn(hive, Direction.UP);
        assertEquals(0, f.level.getBlockState(hive).getValue(BeehiveBlock.HONEY_LEVEL));
        assertEquals("Advanced Bottle of Honey", f.hand().getHoverName().getString());
        // The poison is there so the honey drink can be seen to clear it.
        f.player.addEffect(new MobEffectInstance(MobEffects.POISON, 200, 0, false, true));
        drink(f);
        assertNull(f.player.getEffect(MobEffects.POISON));

        // A cloud owned by an ender dragon counts as dragon's breath; its radius dropping to 2.5
        // shows the bottle took from it.
        AreaEffectCloud cloud = new AreaEffectCloud(EntityType.AREA_EFFECT_CLOUD, f.level);
        cloud.setOwner(new EnderDragon(EntityType.ENDER_DRAGON, f.level));
        f.level.addFreshEntity(cloud);
        f.use();
        assertEquals(2.5F, cloud.getRadius());
        assertEquals("Advanced Bottle of Dragon's Breath", f.hand().getHoverName().getString());

        f.hold(filled(Potions.HEALING, 2));
        f.player.setHealth(10);
        drink(f);
        assertEquals(14, f.player.getHealth());
        assertEquals(1, volume(f.hand()));
    }

    /** With the splash module active, use throws the potion with quiver or inventory ammo, draining a unit; an emptied bottle throws nothing. */
    @Test
    void bottleThrow() {
        Fixture f = new Fixture();
        // The splash module is given to the stack that hold returns and then switched on for the
        // player, so use throws instead of drinking.
        ModuleUtil.giveModule(f.hold(filled(Potions.HEALING, 3)), ModItems.SPLASH_MODULE.get());
        ModuleUtil.activateInstance(f.player);
        // Two splash ammo sit loose in slot 5, and a quiver bundle in slot 6 holds two linger
        // ammo.
        f.player.getInventory().setItem(5, new ItemStack(ModItems.SPLASH_AMMO.get(), 2));
        ItemStack quiver = ModuleUtil.giveModule(new ItemStack(ModItems.ADVANCED_BUNDLE.get()), ModItems.QUIVER_MODULE.get());
        quiver.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(new ItemStack(ModItems.LINGER_AMMO.get(), 2))));
        f.player.getInventory().setItem(6, quiver);
        // Three throws spend the 3 units: the first two take linger ammo from the quiver, and only
        // after it is empty does the third take a splash ammo from slot 5.
        f.use();
        f.use();
        f.use();
        List<ThrownPotion> thrown = f.level.getEntitiesOfClass(ThrownPotion.class, null);
        assertTrue(thrown.get(0).getItem().is(ModItems.LINGER_AMMO.get()));
        assertTrue(thrown.get(1).getItem().is(ModItems.LINGER_AMMO.get()));
        assertTrue(thrown.get(2).getItem().is(ModItems.SPLASH_AMMO.get()));
        // The thrown entity's item is the ammo stack, carrying the bottle's potion contents.
        assertEquals(new PotionContents(Potions.HEALING), thrown.get(2).getItem().get(DataComponents.POTION_CONTENTS));
        assertTrue(AdvancedBundleItem.getContentList(quiver).isEmpty());
        // One loose splash ammo was spent, so 2 becomes 1.
        assertEquals(1, f.player.getInventory().getItem(5).getCount());
        assertTrue(f.hand().is(ModItems.ADVANCED_POTION_EMPTY.get()));
        // A fourth use on the emptied bottle throws nothing and spends no ammo.
        f.use();
        assertEquals(3, f.level.getEntitiesOfClass(ThrownPotion.class, null).size());
        assertEquals(1, f.player.getInventory().getItem(5).getCount());
    }

    /** A stacked bottle fills one into the inventory and drains one out, another potion takes no water; crouched, no ammo throws nothing, creative does. */
    @Test
    void bottleRules() {
        Fixture f = new Fixture();
        f.level.setBlockAndUpdate(new BlockPos(0, 1, 1), Blocks.WATER.defaultBlockState());
        // From a stack of two empties only one fills: the hand keeps one empty and the filled
        // bottle goes to inventory slot 1.
        f.hold(new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get(), 2));
        f.use();
        assertEquals(1, f.hand().getCount());
        assertEquals(1, volume(f.player.getInventory().getItem(1)));
        // A second fill from another pair stacks onto slot 1, giving the pair of 1-unit bottles
        // used next.
        f.hold(new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get(), 2));
        f.use();
        ItemStack pair = f.player.getInventory().getItem(1);
        f.player.getInventory().setItem(1, ItemStack.EMPTY);
        assertEquals(2, f.hold(pair).getCount());
        // Crouched, drinking from the pair drains only one bottle: the hand keeps one at 1 unit
        // and the emptied one goes to slot 1.
        f.player.setShiftKeyDown(true);
        drink(f);
        f.player.setShiftKeyDown(false);
        assertEquals(1, volume(f.hand()));
        assertTrue(f.player.getInventory().getItem(1).is(ModItems.ADVANCED_POTION_EMPTY.get()));
        // A healing bottle used near water takes none: its contents stay healing.
        f.hold(filled(Potions.HEALING, 1));
        f.use();
        assertEquals(new PotionContents(Potions.HEALING), f.hand().get(DataComponents.POTION_CONTENTS));
        // Active and crouched with no ammo anywhere, a use throws nothing and the volume stays at
        // 2.
        ModuleUtil.setActive(f.hold(filled(Potions.HEALING, 2)), true);
        f.player.setShiftKeyDown(true);
        f.use();
        assertEquals(2, volume(f.hand()));
        // In creative mode the throw happens without ammo, and still spends a unit, 2 to 1.
        f.player.getAbilities().instabuild = true;
        f.use();
        assertEquals(1, f.level.getEntitiesOfClass(ThrownPotion.class, null).size());
        assertEquals(1, volume(f.hand()));
    }

    /**
     * Button 1 with PICKUP is a right-click; the slot's stack after the click is returned.
     */
    private static ItemStack click(Fixture f, ItemStack inSlot, ItemStack carried) {
        f.player.getInventory().setItem(9, inSlot);
        f.player.containerMenu.setCarried(carried);
        f.player.containerMenu.doClick(9, 1, ClickType.PICKUP, f.player);
        return f.player.getInventory().getItem(9);
    }

    /** Right-click transfers with vanilla potions, glass bottles, honey and other advanced bottles. */
    @Test
    void bottleInInventory() {
        Fixture f = new Fixture();
        ItemStack water = new ItemStack(Items.POTION);
        water.set(DataComponents.POTION_CONTENTS, new PotionContents(Potions.WATER));
        // A carried water potion empties into the advanced bottle, and the cursor is left with a
        // glass bottle.
        ItemStack slot = click(f, new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get()), water);
        assertEquals(new PotionContents(Potions.WATER), slot.get(DataComponents.POTION_CONTENTS));
        assertTrue(f.player.containerMenu.getCarried().is(Items.GLASS_BOTTLE));
        // A carried glass bottle takes the unit back out: the slot is empty again and the cursor's
        // potion has the same components as the first water.
        slot = click(f, slot, new ItemStack(Items.GLASS_BOTTLE));
        assertTrue(slot.is(ModItems.ADVANCED_POTION_EMPTY.get()));
        assertEquals(water.getComponents(), f.player.containerMenu.getCarried().getComponents());
        // A honey bottle goes in the same way, leaving a glass bottle on the cursor.
        slot = click(f, slot, new ItemStack(Items.HONEY_BOTTLE));
        assertEquals(Items.HONEY_BOTTLE, held(slot));
        assertTrue(f.player.containerMenu.getCarried().is(Items.GLASS_BOTTLE));
        ItemStack honey = slot.copy();
        // Carrying a filled advanced bottle over an empty one moves its honey into the slot and
        // leaves the carried one empty.
        slot = click(f, new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get()), slot);
        assertEquals(Items.HONEY_BOTTLE, held(slot));
        assertTrue(f.player.containerMenu.getCarried().is(ModItems.ADVANCED_POTION_EMPTY.get()));
        // Two 1-unit honey bottles: the slot's unit moves onto the carried bottle, giving it 2 and
        // leaving the slot empty.
        slot = click(f, slot, honey);
        assertTrue(slot.is(ModItems.ADVANCED_POTION_EMPTY.get()));
        assertEquals(2, volume(f.player.containerMenu.getCarried()));
    }
}
