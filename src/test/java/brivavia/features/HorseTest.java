/*
 * Checks the horseshoe slot on tamed horses, riding FOV, and the powder-snow and Frost Walker
 * behaviour that reads the shoe. The shoe lives in slot 0 of the horse's container, reached by
 * casting the horse to ContainerAccessor: getFirst reads it and getContainer writes it. horse
 * spawns a tamed horse in the fixture level, and frost builds a stack carrying Frost Walker at a
 * given level.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import brivavia.features.item.ModItems;
import brivavia.features.util.ContainerAccessor;
import brivavia.features.util.Tweaks;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.PowderSnowBlock;

import org.junit.jupiter.api.Test;

class HorseTest {
    final Fixture f = new Fixture();

    Horse horse() {
        Horse horse = new Horse(EntityType.HORSE, f.level);
        horse.setTamed(true);
        f.level.addFreshEntity(horse);
        return horse;
    }

    ItemStack frost(Item item, int level) {
        ItemStack stack = new ItemStack(item);
        // Built from the empty enchantment set, so the stack carries Frost Walker and nothing
        // else. Tweaks.getEnchantment resolves the enchantment through the fixture level.
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(ItemEnchantments.EMPTY);
        enchantments.set(Tweaks.getEnchantment(Enchantments.FROST_WALKER, f.level), level);
        stack.set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
        return stack;
    }

    /** The shoe slot takes a horseshoe, the shoe is saved and loaded, the screen draws the slot. */
    @Test
    void shoeSlotSaveAndScreen() {
        Horse horse = horse();
        horse.openCustomInventoryScreen(f.player);
        HorseInventoryMenu menu = (HorseInventoryMenu) f.player.containerMenu;
        // The shoe slot is the menu's last slot, drawn at 8, 54.
        int last = menu.slots.size() - 1;
        Slot slot = menu.slots.get(last);
        assertEquals(List.of(8, 54), List.of(slot.x, slot.y));
        menu.setCarried(new ItemStack(Items.MINECART));
        menu.doClick(last, 0, ClickType.PICKUP, f.player);
        // The shoe slot refuses a minecart.
        assertFalse(slot.hasItem());
        menu.setCarried(new ItemStack(ModItems.HORSESHOE_GOLD.get()));
        menu.doClick(last, 0, ClickType.PICKUP, f.player);
        assertTrue(((ContainerAccessor) horse).getFirst().is(ModItems.HORSESHOE_GOLD.get()));

        // A round trip through saveWithoutId and load keeps the shoe, and a horse saved bare loads
        // with the slot empty.
        CompoundTag tag = horse.saveWithoutId(new CompoundTag());
        Horse loaded = horse();
        loaded.load(tag);
        assertTrue(((ContainerAccessor) loaded).getFirst().is(ModItems.HORSESHOE_GOLD.get()));
        Horse bare = horse();
        bare.load(bare.saveWithoutId(new CompoundTag()));
        assertTrue(((ContainerAccessor) bare).getFirst().isEmpty());

        HorseInventoryScreen screen = new HorseInventoryScreen(menu, f.player.getInventory(), horse);
        screen.width = 376;
        screen.height = 366;
        GuiGraphics g = new GuiGraphics();
        screen.render(g, 0, 0, 0);
        // On a 376 × 366 screen the 176 × 166 panel starts at 100, 100. The slot frame is
        // therefore blitted at 107, 153, one pixel up and left of the slot, from the 18 × 18
        // region at 54, 220 of the 256 × 256 texture.
        assertTrue(g.draws.contains(new GuiGraphics.Draw("blit", List.of(ResourceLocation.withDefaultNamespace("textures/gui/container/horse.png"),
                107, 153, 54.0F, 220.0F, 18, 18, 256, 256))), g.draws.toString());
    }

    /** Riding a horse with Speed left over 3 ticks multiplies the FOV modifier by 1.2. */
    @Test
    void fovWhileRidingWithSpeed() {
        Horse horse = horse();
        // Speed lasts 4 ticks, and the 1.2 FOV factor needs more than 3 ticks left, so one level
        // tick removes it.
        horse.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 4, 0, false, true));
        assertEquals(1.0F, Minecraft.getInstance().getFovModifier());
        f.player.startRiding(horse);
        // The factor appears only once the player is riding the horse.
        assertEquals(1.2F, Minecraft.getInstance().getFovModifier());
        f.level.tick();
        assertEquals(1.0F, Minecraft.getInstance().getFovModifier());
    }

    /** Powder snow is walkable with leather or Frost Walker boots, a Frost Walker shoe, or for walkable mobs. */
    @Test
    void powderSnowWalking() {
        assertFalse(PowderSnowBlock.canEntityWalkOnPowderSnow(f.player));
        f.player.setItemSlot(EquipmentSlot.FEET, new ItemStack(Items.LEATHER_BOOTS));
        assertTrue(PowderSnowBlock.canEntityWalkOnPowderSnow(f.player));
        f.player.setItemSlot(EquipmentSlot.FEET, frost(Items.IRON_BOOTS, 1));
        assertTrue(PowderSnowBlock.canEntityWalkOnPowderSnow(f.player));
        // A rabbit walks on powder snow without boots; a minecart does not.
        assertTrue(PowderSnowBlock.canEntityWalkOnPowderSnow(new Rabbit(EntityType.RABBIT, f.level)));
        assertFalse(PowderSnowBlock.canEntityWalkOnPowderSnow(new Minecart(f.level, 0, 0, 0)));
        Horse horse = horse();
        ((ContainerAccessor) horse).getContainer().setItem(0, new ItemStack(ModItems.HORSESHOE_IRON.get()));
        // A shoe without Frost Walker does not help, but an enchanted one does.
        assertFalse(PowderSnowBlock.canEntityWalkOnPowderSnow(horse));
        ((ContainerAccessor) horse).getContainer().setItem(0, frost(ModItems.HORSESHOE_IRON.get(), 1));
        assertTrue(PowderSnowBlock.canEntityWalkOnPowderSnow(horse));
    }

    /** A horse on the ground with a Frost Walker shoe freezes water within 1 + level blocks. */
    @Test
    void horseFrost() {
        Horse horse = horse();
        ((ContainerAccessor) horse).getContainer().setItem(0, frost(ModItems.HORSESHOE_IRON.get(), 1));
        // The horse stands over block 0, 0, 0, so water at x = 2 is near and water at x = 3 is
        // far.
        horse.setPos(0.5, 1, 0.5);
        BlockPos near = new BlockPos(2, 0, 0), far = new BlockPos(3, 0, 0);
        f.level.setBlock(near, Blocks.WATER.defaultBlockState(), 3);
        f.level.setBlock(far, Blocks.WATER.defaultBlockState(), 3);
        f.level.tick();
        // Nothing freezes while the horse is off the ground.
        assertSame(Blocks.WATER, f.level.getBlockState(near).getBlock());
        horse.setOnGround(true);
        f.level.tick();
        assertSame(Blocks.FROSTED_ICE, f.level.getBlockState(near).getBlock());
        // Frost Walker level 1 gives a reach of 1 + 1 = 2 blocks, so x = 2 freezes and x = 3 stays
        // water.
        assertSame(Blocks.WATER, f.level.getBlockState(far).getBlock());
    }
}
