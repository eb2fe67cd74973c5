/*
 * Fires the mod's arrows in a fixture level and checks particle trails, flight physics, hit
 * damage, armour and resistance absorption, and the elytra boost key. shoot places an arrow owned
 * by the fixture player, moving 2 blocks a tick along x. cow spawns targets on the x axis at y 64.
 * packets drains a player's sent-packet log, so each read sees only what came after the previous
 * one.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.util.KeyBindings;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;

import org.junit.jupiter.api.Test;

class ArrowTest {
    /**
     * JUnit makes a new instance for each test, so each test has its own level and player.
     */
    private final Fixture f = new Fixture();

    private Arrow shoot(Item item, double x, double y) {
        Arrow arrow = new Arrow(f.level, f.player, new ItemStack(item), null);
        arrow.setPos(x, y, 0);
        arrow.setDeltaMovement(2, 0, 0);
        f.level.addFreshEntity(arrow);
        return arrow;
    }

    private Cow cow(double x) {
        Cow cow = new Cow(EntityType.COW, f.level);
        cow.setPos(x, 64, 0);
        f.level.addFreshEntity(cow);
        return cow;
    }

    private List<ClientboundLevelParticlesPacket> packets(ServerPlayer player) {
        // Every logged packet is cast to a particle packet, so this relies on the player having
        // been sent only particle packets. Clearing the log afterwards keeps later calls from
        // counting the same packets again.
        List<ClientboundLevelParticlesPacket> out = player.connection.sentPackets.stream().map(p -> (ClientboundLevelParticlesPacket) p).toList();
        player.connection.sentPackets.clear();
        return out;
    }

    /** A flying arrow trails to every player in its level until it lands. */
    @Test
    void arrowFlight() {
        ServerPlayer other = new ServerPlayer(f.level);
        f.level.addFreshEntity(other);
        // A player in a second server level, built with seed 2, checks that the trail reaches only
        // players in the arrow's own level.
        ServerPlayer elsewhere = new ServerPlayer(new ServerLevel(f.level.getServer(), 2L));
        elsewhere.level().addFreshEntity(elsewhere);
        shoot(ModItems.OBSIDIAN_ARROW.get(), 0, 64);
        f.level.tick();
        assertEquals(4, packets(other).size());
        assertEquals(0, packets(elsewhere).size());
        List<ClientboundLevelParticlesPacket> sent = packets(f.player);
        assertSame(ParticleTypes.ASH, sent.get(0).particle());
        // After one tick the arrow is at x = 2, moving 1.98. The fourth particle sits three
        // quarter-steps of that velocity ahead: 2.0 + 3 × 0.25 × 1.98 = 3.485.
        assertEquals(2.0 + 3 * 0.25 * 1.98, sent.get(3).x(), 1e-6);
        f.level.setBlock(new BlockPos(4, 63, 0), Blocks.DIRT.defaultBlockState(), 3);
        f.level.tick();
        f.level.tick();
        f.level.tick();
        // Dirt under the path stops the arrow. Three further ticks bring only four packets in all,
        // so the trail ends once it lands.
        assertEquals(4, packets(f.player).size());
    }

    /** Amethyst arrows rise and speed up past 8 blocks from the owner; water drag 0.99 for prismarine, 0.6 for others. */
    @Test
    void flightRules() {
        Arrow near = shoot(ModItems.AMETHYST_ARROW.get(), 1, 1);
        Arrow far = shoot(ModItems.AMETHYST_ARROW.get(), 20, 1);
        Arrow prismarine = shoot(ModItems.PRISMARINE_ARROW.get(), 0, 80);
        Arrow plain = shoot(Items.ARROW, 0, 90);
        Arrow wetStart = shoot(ModItems.PRISMARINE_ARROW.get(), 0, 100);
        f.level.setBlock(new BlockPos(2, 100, 0), Blocks.WATER.defaultBlockState(), 3);
        f.level.tick();
        assertEquals(1.98, wetStart.getDeltaMovement().x, 1e-6);
        assertEquals(1.98, near.getDeltaMovement().x, 1e-6);
        // The arrow starting at x = 1 keeps 1.98 along x and falls at -0.0375. The one starting at
        // x = 20 moves a further 1.0875 times faster.
        assertEquals(-0.0375, near.getDeltaMovement().y, 1e-6);
        assertEquals(1.98 * 1.0875, far.getDeltaMovement().x, 1e-6);
        f.level.setBlock(new BlockPos(3, 79, 0), Blocks.WATER.defaultBlockState(), 3);
        f.level.setBlock(new BlockPos(3, 89, 0), Blocks.WATER.defaultBlockState(), 3);
        f.level.tick();
        // Drag in water after the second tick is 1.98 × 0.99 for prismarine and 1.98 × 0.6 for the
        // plain arrow.
        assertEquals(1.98 * 0.99, prismarine.getDeltaMovement().x, 1e-6);
        assertEquals(1.98 * 0.6, plain.getDeltaMovement().x, 1e-6);
    }

    /** The hit cow is hurt with the arrow type's damage source, with its death message. */
    @Test
    void arrowHits() {
        Cow target = cow(3.5);
        target.setCustomName(Component.literal("Bessie"));
        Arrow arrow = shoot(ModItems.OBSIDIAN_ARROW.get(), 0, 64);
        f.level.tick();
        // The death message combines the cow's custom name, the shooter and the arrow type.
        assertEquals("Bessie was shot by Player with an obsidian arrow",
                arrow.damageSources().arrow(arrow, f.player).getLocalizedDeathMessage(target).getString());
        f.level.tick();
        assertEquals(15.0F, target.getHealth());
    }

    /** Echo arrows hurt everything within 3.5 with a sonic boom; prismarine arrows hit wet targets harder. */
    @Test
    void echoAndPrismarineHits() {
        Cow hit = cow(3.5);
        Cow near = cow(5.5);
        Cow far = cow(10);
        Cow dry = cow(23.5);
        Cow wet = cow(43.5);
        f.level.setBlock(wet.blockPosition(), Blocks.WATER.defaultBlockState(), 3);
        shoot(ModItems.ECHO_ARROW.get(), 0, 64);
        shoot(ModItems.PRISMARINE_ARROW.get(), 20, 64);
        shoot(ModItems.PRISMARINE_ARROW.get(), 40, 64);
        f.level.tick();
        f.level.tick();
        // Measured against the 20 health the untouched cow keeps: the directly hit cow loses 10.5,
        // the cow 2 blocks from it loses 7.5, and the cow at x = 10, 6.5 blocks away, loses
        // nothing.
        assertEquals(9.5F, hit.getHealth());
        assertEquals(12.5F, near.getHealth());
        assertEquals(20.0F, far.getHealth());
        assertSame(SoundEvents.WARDEN_SONIC_BOOM, f.level.sounds.getLast()[0]);
        assertTrue(packets(f.player).stream().anyMatch(p -> p.particle() == ParticleTypes.SONIC_BOOM));
        // The prismarine arrow takes 4 from a dry cow and 6 from one standing in water.
        assertEquals(16.0F, dry.getHealth());
        assertEquals(14.0F, wet.getHealth());
        Cow pointBlank = cow(101.2);
        shoot(ModItems.ECHO_ARROW.get(), 100, 64);
        f.level.tick();
        // A cow 1.2 blocks ahead of where an echo arrow starts loses the same 10.5 as the first
        // echo target.
        assertEquals(9.5F, pointBlank.getHealth());
    }

    private float hurt(Cow cow, Item item) {
        // The arrow is ticked once at y 300, away from every cow, and then used only for its
        // damage source. hurt deals 4 and returns the health lost.
        Arrow arrow = shoot(item, 0, 300);
        arrow.tick();
        float before = cow.getHealth();
        cow.hurt(arrow.damageSources().arrow(arrow, f.player), 4);
        return before - cow.getHealth();
    }

    /** Armour and resistance absorb advanced arrow damage by their type's rules; the armour wears once a hit. */
    @Test
    void damageAbsorption() {
        Cow armoured = cow(-50);
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            armoured.setItemSlot(slot, new ItemStack(Items.NETHERITE_CHESTPLATE));
        }
        // Of the 4 damage, the armoured cow loses 0.8 to a plain arrow, 2.0 to obsidian, 1.2 to
        // echo and 0.6 to amethyst.
        assertEquals(0.8F, hurt(armoured, Items.ARROW), 1e-5);
        assertEquals(2.0F, hurt(armoured, ModItems.OBSIDIAN_ARROW.get()), 1e-5);
        assertEquals(1.2F, hurt(armoured, ModItems.ECHO_ARROW.get()), 1e-5);
        assertEquals(0.6F, hurt(armoured, ModItems.AMETHYST_ARROW.get()), 1e-5);

        ItemStack plate = new ItemStack(Items.NETHERITE_CHESTPLATE);
        f.player.setItemSlot(EquipmentSlot.CHEST, plate);
        Arrow arrow = shoot(ModItems.OBSIDIAN_ARROW.get(), 0, 300);
        arrow.tick();
        f.player.hurt(arrow.damageSources().arrow(arrow, f.player), 4);
        // One obsidian hit on the player costs the chestplate exactly one point of durability.
        assertEquals(1, plate.getDamageValue());

        Cow resistant = cow(-80);
        // Amplifier 4 is Resistance V. Obsidian damage is fully absorbed, while amethyst and echo
        // arrows still deal 1.5 of the 4.
        resistant.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 100, 4, false, true));
        assertEquals(0.0F, hurt(resistant, ModItems.OBSIDIAN_ARROW.get()));
        assertEquals(1.5F, hurt(resistant, ModItems.AMETHYST_ARROW.get()));
        assertEquals(1.5F, hurt(resistant, ModItems.ECHO_ARROW.get()));
    }

    private int boost() {
        KeyBindings.ELYTRA_BOOST_KEY.click();
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
        // Counts every firework rocket in the level, so the results are running totals across
        // calls within one test.
        return f.level.getEntitiesOfClass(FireworkRocketEntity.class, null).size();
    }

    /** The boost key fires a rocket from the inventory while gliding. */
    @Test
    void elytraBoost() {
        ItemStack rockets = new ItemStack(Items.FIREWORK_ROCKET, 3);
        f.player.getInventory().setItem(5, rockets);
        assertEquals(0, boost());
        f.player.startFallFlying();
        assertEquals(1, boost());
        // The boost took one rocket from inventory slot 5, leaving 2.
        assertEquals(2, rockets.getCount());
    }

    /** Without loose rockets the quiver bundle gives one, its last leaving no empty stack; in creative a rocket is free. */
    @Test
    void elytraBoostFromQuiverOrCreative() {
        f.player.startFallFlying();
        ItemStack bundle = ModuleUtil.giveModule(new ItemStack(ModItems.ADVANCED_BUNDLE.get()), ModItems.QUIVER_MODULE.get());
        ((AdvancedBundleItem) bundle.getItem()).setContentList(bundle, List.of(new ItemStack(Items.FIREWORK_ROCKET, 2), new ItemStack(Items.ARROW, 10)), null);
        f.player.getInventory().setItem(9, bundle);
        // With no loose rockets, the quiver bundle in slot 9 supplies one, leaving its first stack
        // at 1.
        assertEquals(1, boost());
        assertEquals(1, AdvancedBundleItem.getContentList(bundle).getFirst().getCount());
        assertEquals(2, boost());
        // The second boost uses up the rocket stack, and only the arrows remain listed.
        assertEquals(List.of(Items.ARROW), AdvancedBundleItem.getContentList(bundle).stream().map(ItemStack::getItem).toList());
        f.player.getAbilities().instabuild = true;
        ItemStack rockets = new ItemStack(Items.FIREWORK_ROCKET, 3);
        f.player.getInventory().setItem(0, rockets);
        assertEquals(3, boost());
        // In creative the loose stack in slot 0 is not drawn down, and with the inventory cleared
        // a fourth rocket is still fired.
        assertEquals(3, rockets.getCount());
        f.player.getInventory().clearContent();
        assertEquals(4, boost());
    }
}
