/*
 * Checks features that act on the world or on items, using a Fixture world: the lava sponge
 * soaking up lava and cooling, the netherite adze and mattock, two loot modifiers loaded from JSON
 * on vanilla tables, and the Tweaks helpers for villager trades and lighting fires. Each test
 * builds its own Fixture. The loot test rolls a table many times and accepts a range rather than
 * an exact count.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import brivavia.features.block.ModBlocks;
import brivavia.features.item.ModItems;
import brivavia.features.util.ModTags;
import brivavia.features.util.Tweaks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class WorldTweaksTest {

    /** A placed lava sponge soaks up lava up to 6 steps away and turns wet; water cools it into the solid one. */
    @Test
    void lavaSponge() {
        Fixture f = new Fixture();
        BlockPos floor = new BlockPos(0, 0, 0);
        // The sponge ends up at at because it is placed onto the top face of floor.
        BlockPos at = floor.above(1);
        // Dirt gives the held sponge a solid face to be placed against.
        f.level.setBlock(floor, Blocks.DIRT.defaultBlockState(), 3);
        // Lava fills x = 1 to 7 on the sponge's row. A reach of 6 must clear the block at x = 6
        // and leave the one at x = 7, which pins the limit from both sides.
        for (int x = 1; x <= 7; x++) {
            f.level.setBlock(at.offset(x, 0, 0), Blocks.LAVA.defaultBlockState(), 3);
        }
        f.hold(new ItemStack(ModBlocks.LAVA_SPONGE.get()));
        f.useOn(floor, Direction.UP);
        assertSame(ModBlocks.LAVA_SPONGE_WET.get(), f.level.getBlockState(at).getBlock());
        assertTrue(f.level.getBlockState(at.offset(6, 0, 0)).isAir());
        assertSame(Blocks.LAVA, f.level.getBlockState(at.offset(7, 0, 0)).getBlock());
        // Water placed beside the wet sponge must turn it solid during the setBlock call itself,
        // since the test never ticks the world.
        f.level.setBlock(at.offset(-1, 0, 0), Blocks.WATER.defaultBlockState(), 3);
        assertSame(ModBlocks.LAVA_SPONGE_SOLID.get(), f.level.getBlockState(at).getBlock());
    }

    /** The netherite adze and mattock dig their block tags at netherite speed, carry their tags and resist fire. */
    @Test
    void adzeAndMattock() {
        // The Fixture is built and not kept: the items only need the setup its constructor
        // performs.
        new Fixture();
        ItemStack adze = new ItemStack(ModItems.NETHERITE_ADZE.get());
        ItemStack mattock = new ItemStack(ModItems.NETHERITE_MATTOCK.get());
        // 9.0 is the speed on a block in the tool's own tag and 1.0 the plain speed elsewhere.
        // Campfire counts for the adze and dirt for the mattock, and never the other way round.
        assertEquals(9.0F, adze.getDestroySpeed(Blocks.CAMPFIRE.defaultBlockState()));
        assertEquals(1.0F, adze.getDestroySpeed(Blocks.DIRT.defaultBlockState()));
        assertEquals(9.0F, mattock.getDestroySpeed(Blocks.DIRT.defaultBlockState()));
        assertEquals(1.0F, mattock.getDestroySpeed(Blocks.CAMPFIRE.defaultBlockState()));
        assertTrue(adze.is(ModTags.Items.ADZES) && mattock.is(ModTags.Items.MATTOCKS));
        assertTrue(adze.has(DataComponents.FIRE_RESISTANT) && mattock.has(DataComponents.FIRE_RESISTANT));
    }

    /** The add_item and remove_item modifiers decoded from JSON change only the loot of their table. */
    @Test
    void lootModifiers() {
        Fixture f = new Fixture();
        int feathers = 0;
        // Rolls 400 times, because the feather is only sometimes added and one roll proves
        // nothing.
        for (int i = 0; i < 400; i++) {
            List<ItemStack> loot = roll(f, ResourceLocation.withDefaultNamespace("gameplay/piglin_bartering"));
            // The first stack must always be the gold ingot, so any extra stacks come after it.
            assertTrue(loot.get(0).is(Items.GOLD_INGOT));
            assertTrue(loot.stream().noneMatch(stack -> stack.is(Items.STICK)));
            // Every stack after the first counts as one feather; their item types are not checked.
            feathers += loot.size() - 1;
        }
        // Over 400 rolls, 60 to 140 feathers allows an extra-item rate of 15% to 35%.
        assertTrue(feathers > 60 && feathers < 140, "feathers " + feathers);
        // The dungeon chest table must roll nothing, showing that the modifiers did not add to a
        // table they do not target.
        assertTrue(roll(f, ResourceLocation.withDefaultNamespace("chests/simple_dungeon")).isEmpty());
    }

    /**
     * Looks the table up by key in the server's reloadable registries and rolls it once. Both
     * tables use a bare LootParams with the piglin barter parameter set.
     */
    private static List<ItemStack> roll(Fixture f, ResourceLocation table) {
        return f.level.getServer().reloadableRegistries().getLootTable(ResourceKey.create(Registries.LOOT_TABLE, table))
                .getRandomItems(new LootParams.Builder(f.level).create(LootContextParamSets.PIGLIN_BARTER));
    }

    /** Tweaks.addTrade lists offers built from its inputs; Tweaks.useOn lights candles or sets fire on the face, breaking a worn-out tool. */
    @Test
    void helpers() {
        Fixture f = new Fixture();
        List<VillagerTrades.ItemListing> trades = new ArrayList<>();
        // The seven-argument form takes two costs, and the six-argument one below has no second
        // cost. The last four arguments are max uses, xp, price multiplier and the list that the
        // listing is added to.
        Tweaks.addTrade(new ItemStack(Items.GOLD_INGOT), new ItemStack(Items.FEATHER), new ItemStack(Items.ARROW), 12, 5, 0.05F, trades);
        Tweaks.addTrade(new ItemStack(Items.STICK), new ItemStack(Items.ARROW), 8, 2, 0.1F, trades);
        MerchantOffer offer = trades.get(0).getOffer(f.player, f.level.random);
        // Each cost keeps the count of its input stack, 1 here.
        assertEquals(new ItemCost(Items.GOLD_INGOT, 1), offer.getItemCostA());
        assertEquals(Optional.of(new ItemCost(Items.FEATHER, 1)), offer.getItemCostB());
        assertTrue(offer.getResult().is(Items.ARROW));
        assertEquals(12, offer.getMaxUses());
        assertEquals(5, offer.getXp());
        assertEquals(0.05F, offer.getPriceMultiplier());
        assertTrue(trades.get(1).getOffer(f.player, f.level.random).getItemCostB().isEmpty());

        // hold returns the stack it put in hand, which is why the damage checks and the final
        // isEmpty check can read tool.
        ItemStack tool = f.hold(new ItemStack(Items.IRON_PICKAXE));
        BlockPos floor = new BlockPos(0, 0, 0);
        BlockPos candle = new BlockPos(2, 0, 0);
        f.level.setBlock(floor, Blocks.DIRT.defaultBlockState(), 3);
        f.level.setBlock(candle, Blocks.CANDLE.defaultBlockState(), 3);
        // The candle is at x = 2, away from the floor block, so lighting it and the fire below do
        // not interfere.
        assertEquals(InteractionResult.SUCCESS, useOn(f, candle, Direction.UP));
        assertTrue(f.level.getBlockState(candle).getValue(BlockStateProperties.LIT));
        assertEquals(InteractionResult.SUCCESS, useOn(f, floor, Direction.UP));
        assertSame(Blocks.FIRE, f.level.getBlockState(floor.above(1)).getBlock());
        // Two successful uses, the candle and the fire, cost one durability each.
        assertEquals(2, tool.getDamageValue());
        // The same floor block's north face gives FAIL.
        assertEquals(InteractionResult.FAIL, useOn(f, floor, Direction.NORTH));
        // An iron pickaxe has 250 durability, so at 249 damage the next use reaches 250 and breaks
        // the tool, emptying the stack.
        f.hold(tool).set(DataComponents.DAMAGE, 249);
        // Fresh dirt at x = 4 gives a clean top face for the last use.
        f.level.setBlock(floor.offset(4, 0, 0), Blocks.DIRT.defaultBlockState(), 3);
        assertEquals(InteractionResult.SUCCESS, useOn(f, floor.offset(4, 0, 0), Direction.UP));
        assertTrue(tool.isEmpty());
    }

    /**
     * Builds a main-hand use context aimed at the block's centre on the given face, with inside
     * set to false.
     */
    private static InteractionResult useOn(Fixture f, BlockPos pos, Direction face) {
        return Tweaks.useOn(new UseOnContext(f.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), face, pos, false)));
    }
}
