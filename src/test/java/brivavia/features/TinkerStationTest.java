/*
 * Drives the tinker station's block entity through player clicks in a Fixture world: putting
 * stacks in and taking them out, applying a module with the tool, the refusal cases, and stripping
 * modules. JUnit builds a new instance for each test method, so the fixture, position and tool
 * fields start fresh every time. station() places the table and returns its block entity, and
 * click() puts a stack in hand and uses it on the block's top face. The assertions read the two
 * slots (target and module, as apply() fills them), dropped items, recorded sounds and block
 * updates, and the overlay text.
 */
package brivavia.features;

import static brivavia.features.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import brivavia.features.block.ModBlocks;
import brivavia.features.block.entity.TinkerStationEntity;
import brivavia.features.util.ModuleUtil;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BundleContents;
import org.junit.jupiter.api.Test;

class TinkerStationTest {
    final Fixture f = new Fixture();
    final BlockPos pos = new BlockPos(0, 64, 0);
    /**
     * Shared by every tool click in one test, so its damage adds up: applyModule expects 1 after a
     * single use.
     */
    final ItemStack tool = new ItemStack(MOD_TOOL.get());

    /**
     * Places the mod table at pos and casts whatever block entity is there, so the cast fails if
     * the table does not create a TinkerStationEntity.
     */
    TinkerStationEntity station() {
        f.level.setBlockAndUpdate(pos, ModBlocks.MOD_TABLE.get().defaultBlockState());
        return (TinkerStationEntity) f.level.getBlockEntity(pos);
    }

    /**
     * Every click hits the UP face of pos, which is the station that station() placed.
     */
    void click(ItemStack stack) {
        f.hold(stack);
        f.useOn(pos, Direction.UP);
    }

    /**
     * Takes every item entity in the level, not just the ones from the last action, so counts grow
     * over a test: putAndTake expects 2 and later 4.
     */
    List<ItemStack> drops() {
        return f.level.getEntitiesOfClass(ItemEntity.class, null).stream().map(ItemEntity::getItem).toList();
    }

    /**
     * Refusal messages are read from the client GUI's overlay line, so they must be sent there to
     * pass.
     */
    String overlay() {
        return Minecraft.getInstance().gui.getOverlayMessage().getString();
    }

    /**
     * Loads target and module straight into the slots and clicks with the tool. Slot 1 must be
     * empty afterwards whether the module was applied or refused, because refused modules drop as
     * items. Returns the target as it is now.
     */
    ItemStack apply(ItemStack target, Item module) {
        var be = station();
        be.getItems().set(0, target);
        be.getItems().set(1, new ItemStack(module));
        click(tool);
        assertTrue(be.getSecondItem().isEmpty());
        return be.getFirstItem();
    }

    /**
     * Only the pickaxe and one module from the stack of 3 go in, leaving 3 - 1 = 2 in hand. Only
     * the end state, the rotate sound at index 1 and the three block updates are checked, not each
     * click on its own.
     */
    @Test
    void putAndTake() {
        var be = station();
        click(new ItemStack(NETHERITE_MODULE.get()));
        click(new ItemStack(Items.STICK));
        click(new ItemStack(Items.IRON_PICKAXE));
        click(new ItemStack(Items.IRON_PICKAXE));
        click(new ItemStack(NETHERITE_MODULE.get(), 3));
        assertEquals(2, f.hand().getCount());
        assertTrue(be.getFirstItem().is(Items.IRON_PICKAXE) && be.getSecondItem().is(NETHERITE_MODULE.get()));
        assertEquals(SoundEvents.ITEM_FRAME_ROTATE_ITEM, f.level.sounds.get(1)[0]);
        assertEquals(3, f.level.blockUpdates.size());
        var loaded = new TinkerStationEntity(pos, be.getBlockState());
        // Round-trips the saved tag through a new entity, so both slots must survive saving and
        // loading.
        loaded.loadWithComponents(be.saveWithoutMetadata(RegistryAccess.HOST), RegistryAccess.HOST);
        assertTrue(loaded.getFirstItem().is(Items.IRON_PICKAXE) && loaded.getSecondItem().is(NETHERITE_MODULE.get()));
        // Empty-hand clicks take the module out before the pickaxe.
        click(ItemStack.EMPTY);
        assertTrue(f.hand().is(NETHERITE_MODULE.get()));
        click(ItemStack.EMPTY);
        assertTrue(f.hand().is(Items.IRON_PICKAXE));
        assertEquals(SoundEvents.ITEM_PICKUP, f.level.sounds.getLast()[0]);
        click(new ItemStack(Items.IRON_PICKAXE));
        click(new ItemStack(NETHERITE_MODULE.get()));
        // Breaking with drops must release both stored stacks.
        f.level.destroyBlock(pos, true);
        assertEquals(2, drops().stream().filter(s -> s.is(Items.IRON_PICKAXE) || s.is(NETHERITE_MODULE.get())).count());
        // Puts a new station down after the break, so the player-break path below starts from a
        // placed table.
        station();
        click(new ItemStack(Items.IRON_PICKAXE));
        click(new ItemStack(NETHERITE_MODULE.get()));
        // The player's break must drop both stacks too. drops() also still counts the earlier two,
        // so 2 + 2 = 4.
        ServerPlayerGameMode.destroyBlock(f.player, f.level, pos);
        assertEquals(4, drops().stream().filter(s -> s.is(Items.IRON_PICKAXE) || s.is(NETHERITE_MODULE.get())).count());
    }

    /** The applied module is sent to clients. */
    @Test
    void applyModule() {
        assertTrue(ModuleUtil.hasModule(apply(new ItemStack(Items.IRON_PICKAXE), NETHERITE_MODULE.get()), NETHERITE_MODULE.get()));
        assertEquals(1, tool.getDamageValue());
        // Two block updates are expected from a single apply, one for loading the slots through
        // apply() and one for the tool click.
        assertEquals(2, f.level.blockUpdates.size());
    }

    /** Refusals: full, second active module, CanApply; the module pops out. */
    @Test
    void refuseModule() {
        // The pickaxe takes netherite and is then full, so recovery is refused and drops as the
        // first item entity.
        apply(apply(new ItemStack(Items.IRON_PICKAXE), NETHERITE_MODULE.get()), RECOVERY_MODULE.get());
        assertEquals("Item Cannot Support More Modules!", overlay());
        assertTrue(drops().getFirst().is(RECOVERY_MODULE.get()));
        // The same bundle stack goes through every refusal: xp is refused as a second active
        // module, the gold trinket as incompatible, and pickup is still accepted afterwards.
        ItemStack bundle = apply(new ItemStack(ADVANCED_BUNDLE.get()), QUIVER_MODULE.get());
        apply(bundle, XP_MODULE.get());
        assertEquals("Item Only Supports 1 Active Module!", overlay());
        apply(bundle, GOLD_TRINKET_MODULE.get());
        assertEquals("Module Incompatible With Item!", overlay());
        assertTrue(ModuleUtil.hasModule(apply(bundle, PICKUP_MODULE.get()), PICKUP_MODULE.get()));
    }

    @Test
    void removeModules() {
        ItemStack bundle = new ItemStack(ADVANCED_BUNDLE.get());
        // Writes the modules onto the stack directly, without the station, so the test starts from
        // a bundle that already carries two modules and five arrows.
        ModuleUtil.giveModule(bundle, PICKUP_MODULE.get());
        ModuleUtil.giveModule(bundle, ELYTRA_MODULE.get());
        bundle.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(List.of(new ItemStack(Items.ARROW, 5))));
        var be = station();
        be.getItems().set(0, bundle);
        // Clicking the tool with slot 1 empty strips modules rather than applying one.
        click(tool);
        ItemStack out = be.getFirstItem();
        // Pickup comes off and elytra stays on the bundle.
        assertEquals(List.of(ELYTRA_MODULE.get()), ModuleUtil.getSpecsModules(out).stream().map(ItemStack::getItem).toList());
        assertFalse(out.has(DataComponents.BUNDLE_CONTENTS));
        // The order is fixed: the removed module drops before the bundle's arrows, which come out
        // as one stack of 5.
        assertEquals(List.of(PICKUP_MODULE.get(), Items.ARROW), drops().stream().map(ItemStack::getItem).toList());
    }
}
