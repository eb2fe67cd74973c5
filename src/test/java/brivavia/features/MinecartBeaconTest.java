/*
 * Tests three features against one Fixture level: tag-based minecart speed, the advanced minecart
 * item's placement and drop, and the beacon totem's reach. Each test places blocks and entities in
 * f.level and then reads back speeds, tags, drops or effects. breakCart and beaconAt hold the
 * steps that recur: breaking a cart and reading its newest drop, and ticking a configured beacon
 * with a player placed at a level-based distance.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BeaconBlockEntity;

import org.junit.jupiter.api.Test;

class MinecartBeaconTest {
    /**
     * JUnit makes a new test instance for each test method, so each test gets its own Fixture with
     * a fresh level and player.
     */
    final Fixture f = new Fixture();

    /**
     * Damages the cart by 1 with a generic source and returns the last item entity in the list, so
     * callers rely on the break's drop being listed last; an empty list would throw.
     */
    ItemStack breakCart(Minecart cart) {
        cart.hurt(f.level.damageSources().generic(), 1);
        List<ItemEntity> drops = f.level.getEntitiesOfClass(ItemEntity.class, null);
        return drops.get(drops.size() - 1).getItem();
    }

    /** Tagged carts go 1.5, 2 or 2.5 times as fast, on rails too, in water from its lower base. */
    @Test
    void cartSpeeds() {
        BlockPos rail = new BlockPos(0, 0, 0);
        f.level.setBlock(rail, Blocks.RAIL.defaultBlockState(), 3);
        // Each tier gets a fresh cart and expects 0.4 * (1 + 0.5 * tier): 0.4, 0.6, 0.8, 1.0. Tag
        // 0 therefore means no boost.
        for (int tier = 0; tier <= 3; tier++) {
            Minecart cart = new Minecart(f.level, 0.5, 0, 0.5);
            cart.addTag("FFF_speed" + tier);
            assertEquals(0.4 * (1 + 0.5 * tier), cart.getMaxSpeedWithRail(), 1e-9);
        }
        // This cart sits at x 5.5, away from the rail, in water. Its base is 0.2, and FFF_speed2
        // doubles that to 0.4, so the multiplier scales the water base rather than the rail base.
        Minecart wet = new Minecart(f.level, 5.5, 0, 0.5);
        f.level.setBlock(wet.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
        assertEquals(0.2, wet.getMaxSpeedWithRail(), 1e-9);
        wet.addTag("FFF_speed2");
        assertEquals(0.4, wet.getMaxSpeedWithRail(), 1e-9);
    }

    /** The advanced minecart places a cart with its speed tag onto rails only; breaking it drops the item with its tier and name. */
    @Test
    void advancedCartPlaceAndBreak() {
        BlockPos rail = new BlockPos(0, 0, 0);
        ItemStack item = f.hold(new ItemStack(ModItems.ADVANCED_MINECART.get()));
        // No rail exists yet, so using the item on the origin fails; placement needs a rail block
        // there.
        assertEquals(InteractionResult.FAIL, f.useOn(rail, Direction.UP));
        f.level.setBlock(rail, Blocks.RAIL.defaultBlockState(), 3);
        AdvancedItemUtil.setSpecsUpgradeTier(item, "speed");
        AdvancedItemUtil.setSpecsUpgradeTier(item, "speed");
        item.set(DataComponents.CUSTOM_NAME, Component.literal("Zoom"));
        assertEquals(InteractionResult.SUCCESS, f.useOn(rail, Direction.UP));
        // The single item is used up by placing it.
        assertTrue(f.hand().isEmpty());
        Minecart cart = f.level.getEntitiesOfClass(Minecart.class, null).get(0);
        assertEquals(Set.of("FFF_speed3"), cart.getTags());
        ItemStack drop = breakCart(cart);
        assertTrue(drop.is(ModItems.ADVANCED_MINECART.get()));
        assertEquals(2, AdvancedItemUtil.getSpecsUpgradeTier(drop, "speed"));
        assertEquals("Zoom", drop.get(DataComponents.CUSTOM_NAME).getString());

        // The same mapping runs in reverse on hand-made carts: FFF_speed2 drops tier 1, and a cart
        // with no tag drops a vanilla minecart.
        Minecart slow = new Minecart(f.level, 0, 0, 0);
        slow.addTag("FFF_speed2");
        f.level.addFreshEntity(slow);
        assertEquals(1, AdvancedItemUtil.getSpecsUpgradeTier(breakCart(slow), "speed"));
        Minecart plain = new Minecart(f.level, 0, 0, 0);
        f.level.addFreshEntity(plain);
        assertTrue(breakCart(plain).is(Items.MINECART));
    }

    ServerPlayer beaconAt(int levels, Holder<MobEffect> primary, Holder<MobEffect> secondary, boolean totem) {
        BlockPos pos = new BlockPos(0, 0, 0);
        f.level.setBlock(pos, Blocks.BEACON.defaultBlockState(), 3);
        ((BeaconBlockEntity) f.level.getBlockEntity(pos)).setPowers(levels, primary, secondary);
        ServerPlayer player = new ServerPlayer(f.level);
        player.setPos(levels * 25 + 20, 0, 0);
        if (totem) {
            player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ModItems.TOTEM_BEACON.get()));
        }
        f.level.addFreshEntity(player);
        // The assertions depend on these 80 level ticks having run before any effect is read.
        for (int i = 0; i < 80; i++) {
            f.level.tick();
        }
        return player;
    }

    /** A beacon totem holder gets the primary effect in 2.5 times the range, its amplifier steps and the differing secondary. */
    @Test
    void beaconTotem() {
        ServerPlayer holder = beaconAt(4, MobEffects.MOVEMENT_SPEED, MobEffects.DAMAGE_RESISTANCE, true);
        assertEquals(1, holder.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(0, holder.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertNull(beaconAt(4, MobEffects.MOVEMENT_SPEED, MobEffects.DAMAGE_RESISTANCE, false).getEffect(MobEffects.MOVEMENT_SPEED));
        assertEquals(2, beaconAt(4, MobEffects.MOVEMENT_SPEED, MobEffects.MOVEMENT_SPEED, true).getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertEquals(0, beaconAt(3, MobEffects.MOVEMENT_SPEED, MobEffects.DAMAGE_RESISTANCE, true).getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
    }
}
