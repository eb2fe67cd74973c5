/*
 * Drives the advanced bucket through a test world built by Fixture: picking up and placing fluids,
 * cauldrons and powder snow, milking and drinking, capacity tiers, stack splitting, dry and
 * ultra-warm placement, the bar and right-click transfers in the inventory. The player looks
 * straight down, and useOn rewrites the block below before each use, so uses hit BELOW and placed
 * fluid lands in AT. The fields are built per test instance, and JUnit makes a new instance for
 * each test, so each test has its own Fixture.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.*;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

class AdvancedBucketTest {
    /**
     * BELOW is the block every use hits; AT, one block above it, is where placed contents appear.
     */
    static final BlockPos BELOW = new BlockPos(0, -1, 0), AT = new BlockPos(0, 0, 0);
    final Fixture f = new Fixture();
    final Inventory inv = f.player.getInventory();

    AdvancedBucketTest() {
        // Pitch 90 aims the player straight down at BELOW.
        f.player.setXRot(90);
    }

    static ItemStack empty() {
        return new ItemStack(ModItems.ADVANCED_BUCKET_EMPTY.get());
    }

    /**
     * The contents are stored as a vanilla bucket stack, such as WATER_BUCKET, next to the volume.
     */
    static ItemStack bucket(int volume, Item contents) {
        ItemStack stack = new ItemStack(ModItems.ADVANCED_BUCKET.get());
        stack.set(ModDataComponents.VOLUME, volume);
        AdvancedItemUtil.setSpecsContents(stack, new ItemStack(contents));
        return stack;
    }

    static int vol(ItemStack stack) {
        return AdvancedItemUtil.getSpecsVolume(stack)[0];
    }

    static Item in(ItemStack stack) {
        return AdvancedItemUtil.getSpecsContents(stack).getItem();
    }

    /**
     * Rewriting BELOW before each use lets that one position serve as every target.
     */
    void useOn(BlockState state) {
        f.level.setBlockAndUpdate(BELOW, state);
        f.use();
    }

    Block at(BlockPos pos) {
        return f.level.getBlockState(pos).getBlock();
    }

    InteractionResult milk(Entity animal) {
        return f.player.interactOn(animal, InteractionHand.MAIN_HAND);
    }

    /**
     * Right-clicks the inventory menu slot while carrying the given stack, and returns what the
     * cursor holds afterwards.
     */
    ItemStack click(int slot, ItemStack carried) {
        f.player.inventoryMenu.setCarried(carried);
        f.player.inventoryMenu.doClick(slot, 1, ClickType.PICKUP, f.player);
        return f.player.inventoryMenu.getCarried();
    }

    /** Picks up a water source and places it again, back to the empty bucket. */
    @Test
    void pickupAndPlace() {
        f.hold(empty());
        // One use takes the source as 1 unit and leaves air in its place.
        useOn(Blocks.WATER.defaultBlockState());
        assertTrue(f.hand().is(ModItems.ADVANCED_BUCKET.get()));
        assertEquals(1, vol(f.hand()));
        assertSame(Items.WATER_BUCKET, in(f.hand()));
        assertTrue(f.level.getBlockState(BELOW).isAir());
        // With dirt below, the unit is placed into AT and the bucket, now at 0 units, becomes the
        // empty item again.
        useOn(Blocks.DIRT.defaultBlockState());
        assertTrue(f.hand().is(ModItems.ADVANCED_BUCKET_EMPTY.get()));
        assertSame(Blocks.WATER, at(AT));
    }

    /** Full cauldrons and powder snow give one unit each; units go into empty or part-filled cauldrons and as blocks. */
    @Test
    void cauldronsAndPowderSnow() {
        BlockState full = Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3);
        f.hold(empty());
        // A full cauldron at level 3 gives exactly one unit and turns into an empty cauldron; the
        // next use pours that unit back to level 3.
        useOn(full);
        assertEquals(1, vol(f.hand()));
        assertSame(Blocks.CAULDRON, at(BELOW));
        f.use();
        assertEquals(full, f.level.getBlockState(BELOW));
        // A full powder snow cauldron and then a powder snow block each give one unit, 2 in all.
        useOn(Blocks.POWDER_SNOW_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3));
        assertSame(Items.POWDER_SNOW_BUCKET, in(f.hand()));
        useOn(Blocks.POWDER_SNOW.defaultBlockState());
        assertEquals(2, vol(f.hand()));
        // One unit goes down as a powder snow block; AT is cleared after so it doesn't block later
        // placements.
        useOn(Blocks.DIRT.defaultBlockState());
        assertSame(Blocks.POWDER_SNOW, at(AT));
        f.level.setBlockAndUpdate(AT, Blocks.AIR.defaultBlockState());
        // A single unit fills a level-1 cauldron all the way to 3, taking the bucket from 2 units
        // to 1.
        f.hold(bucket(2, Items.WATER_BUCKET));
        useOn(Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 1));
        assertEquals(full, f.level.getBlockState(BELOW));
        assertEquals(1, vol(f.hand()));
    }

    /** Cows, goats and mooshrooms give milk; drinking it clears effects; full or other buckets pass. */
    @Test
    void milkAndDrink() {
        // Cow, goat and mooshroom each give one unit of milk, 3 in all.
        f.hold(empty());
        milk(new Cow(EntityType.COW, f.level));
        milk(new Goat(EntityType.GOAT, f.level));
        milk(new MushroomCow(EntityType.MOOSHROOM, f.level));
        assertEquals(3, vol(f.hand()));
        assertSame(Items.MILK_BUCKET, in(f.hand()));
        // Drinking one unit clears the poison and leaves 2.
        f.player.addEffect(new MobEffectInstance(MobEffects.POISON, 100, 0, false, true));
        f.use();
        for (int i = 0; i < 32; i++) {
            f.level.tick();
        }
        assertNull(f.player.getEffect(MobEffects.POISON));
        assertEquals(2, vol(f.hand()));
        // A full 4-unit bucket and a bucket holding water both let the milking pass.
        f.hold(bucket(4, Items.MILK_BUCKET));
        assertEquals(InteractionResult.PASS, milk(new Cow(EntityType.COW, f.level)));
        f.hold(bucket(1, Items.WATER_BUCKET));
        assertEquals(InteractionResult.PASS, milk(new Cow(EntityType.COW, f.level)));
    }

    /** Capacity by tier, crouching, ultra-warm water, a stack split and drained, a dry slab, bar width and colour. */
    @Test
    void rules() {
        ItemStack stack = empty();
        // Capacity starts at 4 and each "max" tier doubles it: 8, then 16.
        for (int capacity : new int[]{4, 8, 16}) {
            assertEquals(capacity, AdvancedItemUtil.getSpecsVolume(stack)[1]);
            AdvancedItemUtil.setSpecsUpgradeTier(stack, "max");
        }
        f.hold(empty());
        // Crouched, a use on water takes nothing.
        f.player.setShiftKeyDown(true);
        useOn(Blocks.WATER.defaultBlockState());
        assertEquals(0, vol(f.hand()));
        f.player.setShiftKeyDown(false);
        // From a stack of three empties one fills: the hand keeps 2, and the filled bucket goes to
        // slot 1 at 1 unit.
        f.hold(empty()).setCount(3);
        useOn(Blocks.WATER.defaultBlockState());
        assertEquals(2, f.hand().getCount());
        assertEquals(1, vol(inv.getItem(1)));
        useOn(Blocks.WATER.defaultBlockState());
        ItemStack pair = inv.getItem(1);
        inv.setItem(1, ItemStack.EMPTY);
        assertEquals(2, f.hold(pair).getCount());
        // Placing from the pair empties only one bucket: the hand keeps one at 1 unit and the
        // emptied one goes to slot 1.
        useOn(Blocks.DIRT.defaultBlockState());
        assertEquals(1, f.hand().getCount());
        assertEquals(1, vol(f.hand()));
        assertTrue(inv.getItem(1).is(ModItems.ADVANCED_BUCKET_EMPTY.get()));
        f.level.setBlockAndUpdate(AT, Blocks.AIR.defaultBlockState());
        f.hold(empty());
        // A use on an oak slab picks nothing up, so the volume stays 0.
        useOn(Blocks.OAK_SLAB.defaultBlockState());
        assertEquals(0, vol(f.hand()));
        f.hold(bucket(2, Items.WATER_BUCKET));
        // At 2 of 4 units the bar is 7 wide, in this colour.
        assertEquals(7, f.hand().getItem().getBarWidth(f.hand()));
        assertEquals(0x3360D6, f.hand().getItem().getBarColor(f.hand()));
        // In an ultra-warm level the placed water is gone, the extinguish sound plays and the unit
        // is still spent, 2 to 1.
        f.level.setUltraWarm(true);
        useOn(Blocks.DIRT.defaultBlockState());
        assertTrue(f.level.getBlockState(AT).isAir());
        // The fixture level records each played sound; index 0 of an entry is the sound event.
        assertTrue(f.level.sounds.stream().anyMatch(s -> s[0] == SoundEvents.FIRE_EXTINGUISH));
        assertEquals(1, vol(f.hand()));
    }

    /** Right-click transfers with vanilla buckets and other advanced buckets, both stacks changing. */
    @Test
    void inventoryTransfers() {
        // A 2-unit water bucket carried onto a vanilla empty bucket fills it and keeps 1 unit; the
        // carried bucket is then put in slot 10.
        inv.setItem(9, new ItemStack(Items.BUCKET));
        inv.setItem(10, click(9, bucket(2, Items.WATER_BUCKET)));
        assertSame(Items.WATER_BUCKET, inv.getItem(9).getItem());
        assertEquals(1, vol(inv.getItem(10)));
        // A carried vanilla water bucket adds its unit to slot 10, giving 2, and the cursor gets
        // the empty vanilla bucket.
        assertSame(Items.BUCKET, click(10, new ItemStack(Items.WATER_BUCKET)).getItem());
        assertEquals(2, vol(inv.getItem(10)));
        assertSame(Items.WATER_BUCKET, in(inv.getItem(10)));
        // An empty advanced bucket carried onto slot 10 takes one unit, so both end up at 1.
        assertEquals(1, vol(click(10, empty())));
        assertEquals(1, vol(inv.getItem(10)));
        inv.setItem(11, empty());
        // Powder snow, milk and lava buckets are all taken into an empty advanced bucket.
        click(11, new ItemStack(Items.POWDER_SNOW_BUCKET));
        assertSame(Items.POWDER_SNOW_BUCKET, in(inv.getItem(11)));
        inv.setItem(12, empty());
        click(12, new ItemStack(Items.MILK_BUCKET));
        assertSame(Items.MILK_BUCKET, in(inv.getItem(12)));
        inv.setItem(14, empty());
        click(14, new ItemStack(Items.LAVA_BUCKET));
        assertSame(Items.LAVA_BUCKET, in(inv.getItem(14)));
        // Over a stack of three vanilla buckets, the 1-unit milk fills just one: 2 empties stay
        // and the milk bucket lands in slot 0.
        inv.setItem(13, new ItemStack(Items.BUCKET, 3));
        click(13, bucket(1, Items.MILK_BUCKET));
        assertEquals(2, inv.getItem(13).getCount());
        assertSame(Items.MILK_BUCKET, inv.getItem(0).getItem());
    }
}
