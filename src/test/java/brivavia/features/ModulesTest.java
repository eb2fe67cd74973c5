/*
 * Exercises single modules on their host items: quiver and pickup in the advanced bundle, the
 * splash and xp toggles across a client and a server player, the spur on horses, and the gold
 * trinket against piglin checks. ModuleClientTest also uses the static helpers. mod attaches
 * modules in order to a fresh stack, badge renders the gui and keeps the draws from index 10 on,
 * press clicks the activate key and returns the action bar text, and add inserts into a bundle.
 */
package brivavia.features;

import static brivavia.features.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.enchantments.ModEnchantments;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ContainerAccessor;
import brivavia.features.util.KeyBindings;
import brivavia.features.util.ModuleUtil;
import brivavia.features.util.Tweaks;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ModulesTest {
    final Fixture f = new Fixture();
    /**
     * This is the fixture player's own inventory, so slots set here are the ones the player's code
     * reads.
     */
    final Inventory inv = f.player.getInventory();

    static ItemStack mod(ItemLike host, ItemLike... modules) {
        ItemStack stack = new ItemStack(host);
        for (ItemLike m : modules) {
            ModuleUtil.giveModule(stack, m.asItem());
        }
        return stack;
    }

    /**
     * Draws before index 10 are dropped, so the result holds only what follows them. The spur test
     * relies on that leaving 3 draws while riding a horse and none while riding a donkey.
     */
    static List<GuiGraphics.Draw> badge() {
        GuiGraphics g = new GuiGraphics();
        Minecraft.getInstance().gui.render(g, Minecraft.getInstance().getTimer());
        return g.draws.subList(10, g.draws.size());
    }

    static String press() {
        KeyBindings.ACTIVATE_KEY.click();
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
        return Minecraft.getInstance().gui.getOverlayMessage().getString();
    }

    /**
     * Throws ClassCastException if the stack's item is not an AdvancedBundleItem. Returns whatever
     * the bundle's add reports.
     */
    static boolean add(ItemStack bundle, ItemStack stack) {
        return ((AdvancedBundleItem) bundle.getItem()).add(bundle, stack);
    }

    @Test
    void quiver() {
        // Feathers are refused. All 64 arrows go in, but only 64 of the 100 spectral arrows do,
        // leaving 36. Pressing the key selects the spectral arrows and moves them to index 0. A
        // max-tier upgrade then reports 256 as the second volume value.
        ItemStack bundle = f.hold(mod(ADVANCED_BUNDLE, QUIVER_MODULE));
        ItemStack spectral = new ItemStack(Items.SPECTRAL_ARROW, 100);
        assertFalse(add(bundle, new ItemStack(Items.FEATHER)));
        assertTrue(add(bundle, new ItemStack(Items.ARROW, 64)) && add(bundle, spectral));
        assertEquals(36, spectral.getCount());
        assertEquals("Quiver", bundle.getHoverName().getString());
        assertEquals("Selected: Spectral Arrow", press());
        assertEquals(Items.SPECTRAL_ARROW, AdvancedBundleItem.getContentList(bundle).get(0).getItem());
        assertTrue(AdvancedItemUtil.setSpecsUpgradeTier(bundle, "max"));
        assertEquals(256, AdvancedItemUtil.getSpecsVolume(bundle)[1]);
    }

    /**
     * The client's slot 0 gets a copy while the server player holds the original. The assertions
     * read the original, so the press must travel as a packet to PacketDistributor.serverPlayer to
     * change it.
     */
    String toggle(Player client, ItemStack stack) {
        client.getInventory().setItem(0, f.hold(stack).copy());
        return press();
    }

    @Test
    void splashAndXp() {
        // Packets go to the fixture player only inside the try block, and the finally block
        // unhooks it again.
        Player client = new Player(new Level(true, 2L));
        Minecraft.getInstance().player = client;
        PacketDistributor.serverPlayer = f.player;
        try {
            ItemStack potion = mod(ADVANCED_POTION, SPLASH_MODULE), trident = mod(Items.TRIDENT, XP_MODULE);
            assertEquals("Potion Splash: Active", toggle(client, potion));
            assertTrue(ModuleUtil.getSpecsActive(potion));
            assertEquals("Potion Splash: Inactive", toggle(client, potion));
            assertFalse(ModuleUtil.getSpecsActive(potion));
            assertEquals("Xp Siphon: Active", toggle(client, trident));
            assertTrue(ModuleUtil.getSpecsActive(trident));
        } finally {
            PacketDistributor.serverPlayer = null;
        }
    }

    @Test
    void spur() {
        // The horseshoe carries Gallop II, and the horse moves at 0.2 on x. One press gives speed
        // with duration 220 and amplifier 3, sets x speed to 4.5, wears the shoe by 1, puts the
        // boots on cooldown and adds badge draws. Riding a tamed donkey shows none.
        inv.setItem(36, mod(Items.LEATHER_BOOTS, SPUR_MODULE));
        ItemEnchantments.Mutable e = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        e.set(Tweaks.getEnchantment(ModEnchantments.GALLOP, f.level), 2);
        ItemStack shoe = new ItemStack(HORSESHOE_IRON);
        shoe.set(DataComponents.ENCHANTMENTS, e.toImmutable());
        Horse horse = new Horse(EntityType.HORSE, f.level);
        ((ContainerAccessor) horse).getContainer().setItem(0, shoe);
        horse.setTamed(true);
        f.player.startRiding(horse);
        horse.setDeltaMovement(0.2, 0, 0);
        press();
        MobEffectInstance speed = horse.getEffect(MobEffects.MOVEMENT_SPEED);
        assertEquals(220, speed.getDuration());
        assertEquals(3, speed.getAmplifier());
        assertEquals(4.5, horse.getDeltaMovement().x, 1e-9);
        assertEquals(1, shoe.getDamageValue());
        assertTrue(f.player.getCooldowns().isOnCooldown(Items.LEATHER_BOOTS));
        assertEquals(3, badge().size());
        Donkey donkey = new Donkey(EntityType.DONKEY, f.level);
        donkey.setTamed(true);
        f.player.startRiding(donkey);
        assertEquals(0, badge().size());
    }

    /**
     * Carries the bundle and double-clicks menu slot 10, which makes the bundle gather matching
     * items.
     */
    void doubleClick(ItemStack bundle) {
        f.player.containerMenu.setCarried(bundle);
        f.player.containerMenu.doClick(10, 0, ClickType.PICKUP_ALL, f.player);
    }

    @Test
    void pickup() {
        // The bundle starts with one arrow. The first pickup takes the 64 arrows in slot 9 for a
        // volume of 65, leaving the feathers and the 5 arrows in slot 8 where they are. The second
        // pickup stops at 128 by taking 63 from slot 21, leaving 1, and skipping slot 22. The
        // empty quiver still gathers arrows, 1 + 64 = 65 from slots 21 and 22, and leaves the
        // feathers.
        ItemStack bundle = mod(ADVANCED_BUNDLE, PICKUP_MODULE), quiver = mod(ADVANCED_BUNDLE, PICKUP_MODULE, QUIVER_MODULE);
        add(bundle, new ItemStack(Items.ARROW));
        inv.setItem(9, new ItemStack(Items.ARROW, 64));
        inv.setItem(20, new ItemStack(Items.FEATHER, 10));
        inv.setItem(8, new ItemStack(Items.ARROW, 5));
        doubleClick(bundle);
        assertEquals(65, AdvancedBundleItem.getVolume(bundle));
        assertEquals(5, inv.getItem(8).getCount());
        assertEquals(10, inv.getItem(20).getCount());
        inv.setItem(21, new ItemStack(Items.ARROW, 64));
        inv.setItem(22, new ItemStack(Items.ARROW, 64));
        doubleClick(bundle);
        assertEquals(128, AdvancedBundleItem.getVolume(bundle));
        assertEquals(1, inv.getItem(21).getCount());
        assertEquals(64, inv.getItem(22).getCount());
        doubleClick(quiver);
        assertEquals(65, AdvancedBundleItem.getVolume(quiver));
        assertEquals(10, inv.getItem(20).getCount());
    }

    @Test
    void goldTrinket() {
        // The chestplate held in the hand has the trinket but does not count. Giving the module to
        // the stack already placed in slot 38 does count, because the worn stack is that same
        // object.
        ItemStack chest = new ItemStack(Items.IRON_CHESTPLATE);
        inv.setItem(38, chest);
        f.hold(mod(Items.IRON_CHESTPLATE, GOLD_TRINKET_MODULE));
        assertFalse(PiglinAi.isWearingGold(f.player));
        ModuleUtil.giveModule(chest, GOLD_TRINKET_MODULE.get());
        assertTrue(PiglinAi.isWearingGold(f.player));
    }
}
