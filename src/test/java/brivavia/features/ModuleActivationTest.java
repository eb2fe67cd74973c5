/*
 * Drives the module activate key, both as a plain press and as a key held over an inventory slot.
 * It checks the packets sent, the enchantments swapped, the action bar text and what the spur does
 * to a ridden horse. press and holdKey first clear PacketDistributor.DELIVERED, so each assertion
 * sees only the packets from that activation. with and ench build enchanted stacks that carry a
 * module, and lvl reads the levels back from slots. medallionApply goes through the tinker station
 * with the mod tool instead of the key.
 */
package brivavia.features;

import static brivavia.features.item.ModItems.*;
import static net.minecraft.world.item.enchantment.Enchantments.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.stream.Stream;

import brivavia.features.block.ModBlocks;
import brivavia.features.block.entity.TinkerStationEntity;
import brivavia.features.networking.ModuleC2SPacket;
import brivavia.features.item.custom.modules.ElytraSwapModuleItem;
import brivavia.features.util.KeyBindings;
import brivavia.features.util.ModuleUtil;
import brivavia.features.util.Tweaks;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.InputEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.PacketDistributor;
import org.junit.jupiter.api.Test;

class ModuleActivationTest {
    final Fixture f = new Fixture();

    /**
     * Gives the module to a new stack first, then adds the single enchantment at lvl.
     */
    ItemStack with(Item item, Item module, ResourceKey<Enchantment> ench, int lvl) {
        return ench(ModuleUtil.giveModule(new ItemStack(item), module), ench, lvl);
    }

    ItemStack ench(ItemStack stack, ResourceKey<Enchantment> ench, int lvl) {
        // Starts from the stack's current enchantments, or an empty set, and sets ench to lvl.
        // Other enchantments are kept, and an existing entry has its level overwritten. The
        // immutable result is then written back.
        var m = new ItemEnchantments.Mutable(stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY));
        m.set(Tweaks.getEnchantment(ench, f.level), lvl);
        stack.set(DataComponents.ENCHANTMENTS, m.toImmutable());
        return stack;
    }

    @SafeVarargs
    final List<Integer> lvl(int slot, ResourceKey<Enchantment>... e) {
        return Stream.of(e).map(k -> Tweaks.getEnchantment(f.player.getInventory().getItem(slot), k)).toList();
    }

    /**
     * The click alone does nothing here; the posted key input event is what lets the handler see
     * it.
     */
    void press() {
        PacketDistributor.DELIVERED.clear();
        KeyBindings.ACTIVATE_KEY.click();
        NeoForge.EVENT_BUS.post(new InputEvent.Key());
    }

    /**
     * Opens an inventory screen hovering the given slot and holds the grave key through three
     * client ticks, releasing it before the fourth. The screen is then cleared so later presses
     * run without one.
     */
    void holdKey(int slot) {
        PacketDistributor.DELIVERED.clear();
        var screen = new InventoryScreen(f.player);
        screen.hoverSlot(slot);
        Minecraft.getInstance().screen = screen;
        InputConstants.PRESSED.add(InputConstants.KEY_GRAVE);
        for (int i = 0; i < 4; i++) {
            if (i == 3) InputConstants.PRESSED.clear();
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
        Minecraft.getInstance().screen = null;
    }

    String overlay() {
        return Minecraft.getInstance().gui.getOverlayMessage().getString();
    }

    @Test
    void activateKey() {
        // A plain press over no slot sends ModuleC2SPacket(false, 0). It leaves Fortune III on
        // slot 0 and shows "Activated: Silk Touch".
        f.hold(with(Items.IRON_PICKAXE, DIG_ENCHANT_MEDALLION.get(), SILK_TOUCH, 1));
        f.player.getInventory().setItem(36, with(Items.LEATHER_BOOTS, SPUR_MODULE.get(), DEPTH_STRIDER, 1));
        press();
        assertEquals(new ModuleC2SPacket(false, 0), PacketDistributor.DELIVERED.getFirst());
        assertEquals(List.of(3), lvl(0, FORTUNE));
        assertEquals("Activated: Silk Touch", overlay());
        // Moving the pickaxe to slot 40 and emptying the hand lets the next press reach the spur
        // boots in slot 36.
        f.player.getInventory().setItem(40, f.hand());
        f.hold(ItemStack.EMPTY);
        // On an untamed horse the press throws the rider off and plays three sounds in the order
        // asserted.
        Horse horse = new Horse(EntityType.HORSE, f.level);
        f.player.startRiding(horse);
        press();
        assertNull(f.player.getVehicle());
        assertEquals(List.of(SoundEvents.ENDER_EYE_DEATH, SoundEvents.HORSE_ANGRY, SoundEvents.HORSE_HURT), f.level.sounds.stream().map(x -> x[0]).toList());
        // Once the horse is tamed, the same press gives it speed and puts the boots on cooldown,
        // while the pickaxe in slot 40 keeps Fortune III.
        horse.setTamed(true);
        f.player.startRiding(horse);
        press();
        assertEquals(List.of(3), lvl(40, FORTUNE));
        assertNotNull(horse.getEffect(MobEffects.MOVEMENT_SPEED));
        assertTrue(f.player.getCooldowns().isOnCooldown(Items.LEATHER_BOOTS));
    }

    /** Only the player's own slots send; an untried spur leaves the rider on. */
    @Test
    void activateOverSlot() {
        // Hovering slot 1 or 0 sends nothing. Hovering slot 9, where the medallion pickaxe is,
        // sends exactly one packet flagged true with that slot, and the pickaxe is swapped there.
        f.player.getInventory().setItem(9, with(Items.IRON_PICKAXE, DIG_ENCHANT_MEDALLION.get(), SILK_TOUCH, 1));
        holdKey(1);
        assertTrue(PacketDistributor.DELIVERED.isEmpty());
        holdKey(9);
        assertEquals(List.of(new ModuleC2SPacket(true, 9)), PacketDistributor.DELIVERED);
        assertEquals(List.of(3), lvl(9, FORTUNE));
        holdKey(0);
        assertTrue(PacketDistributor.DELIVERED.isEmpty());
        // The spur boots and tamed horse are ready, yet holding the key over slot 8 keeps the
        // player mounted.
        f.player.getInventory().setItem(36, with(Items.LEATHER_BOOTS, SPUR_MODULE.get(), DEPTH_STRIDER, 1));
        Horse horse = new Horse(EntityType.HORSE, f.level);
        horse.setTamed(true);
        f.player.startRiding(horse);
        holdKey(8);
        assertSame(horse, f.player.getVehicle());
    }

    /** The swap's empty text leaves the action bar alone. */
    @Test
    void elytraSwap() {
        // The worn chestplate carries the elytra module and has 5 damage. Each swap stores the
        // damage of the item taken off: the elytra's stored armour keeps 5, and swapping back
        // stores the elytra at 7.
        var chest = ModuleUtil.giveModule(new ItemStack(Items.IRON_CHESTPLATE), ELYTRA_MODULE.get());
        f.player.getInventory().setItem(38, chest);
        chest.set(DataComponents.DAMAGE, 5);
        Minecraft.getInstance().gui.setOverlayMessage(Component.literal("Bar"), false);
        press();
        assertEquals("Bar", overlay());
        var elytra = f.player.getInventory().getItem(38);
        assertTrue(elytra.is(Items.ELYTRA) && ModuleUtil.hasModule(elytra, ELYTRA_MODULE.get()));
        assertEquals(5, ElytraSwapModuleItem.getSpecsArmor(elytra).getDamageValue());
        elytra.set(DataComponents.DAMAGE, 7);
        press();
        var back = f.player.getInventory().getItem(38);
        assertEquals(5, back.getDamageValue());
        assertEquals(7, ElytraSwapModuleItem.getSpecsElytra(back).getDamageValue());
    }

    @Test
    void medallions() {
        f.hold(ench(with(Items.TRIDENT, TRIDENT_ENCHANT_MEDALLION.get(), RIPTIDE, 1), FROST_WALKER, 1));
        press();
        assertEquals(List.of(1, 3, 0, 1), lvl(0, CHANNELING, LOYALTY, RIPTIDE, FROST_WALKER));
        press();
        assertEquals(List.of(0, 0, 3, 1), lvl(0, CHANNELING, LOYALTY, RIPTIDE, FROST_WALKER));
    }

    /** Medallions apply only to tagged items carrying one of the pair, with the hint text otherwise. */
    @Test
    void medallionApply() {
        // Three targets go through the station in turn, each with a new swim medallion in slot 1.
        // Only the last, boots that already have Frost Walker II, ends up with the module. The
        // hint message from an earlier attempt still shows afterwards, and two item entities are
        // left in the level.
        var pos = new BlockPos(0, 0, 0);
        f.level.setBlockAndUpdate(pos, ModBlocks.MOD_TABLE.get().defaultBlockState());
        var be = (TinkerStationEntity) f.level.getBlockEntity(pos);
        f.hold(new ItemStack(MOD_TOOL.get()));
        for (ItemStack target : List.of(new ItemStack(Items.IRON_CHESTPLATE), new ItemStack(Items.LEATHER_BOOTS), ench(new ItemStack(Items.LEATHER_BOOTS), FROST_WALKER, 2))) {
            be.getItems().set(0, target);
            be.getItems().set(1, new ItemStack(SWIM_ENCHANT_MEDALLION.get()));
            f.useOn(pos, Direction.UP);
        }
        assertTrue(ModuleUtil.hasModule(be.getFirstItem(), SWIM_ENCHANT_MEDALLION.get()));
        assertEquals("First Apply Either Enchantment to Item!", overlay());
        assertEquals(2, f.level.getEntitiesOfClass(ItemEntity.class, null).size());
    }
}
