/*
 * Swaps the stack in a container slot between an armor piece and an elytra, holding the inactive
 * one inside a one-slot container component of the active one. Each activation reads the stored
 * stack, gives it the elytra module, clears its own copy of the other form, stores itself in the
 * swapped-in stack and writes that stack into the same slot. The icon and the activation sound
 * follow the current item. The apply and remove checks refuse every stack.
 */
package brivavia.features.item.custom.modules;

import java.util.List;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModItems;
import brivavia.features.util.ModuleUtil;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Equipable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.common.Tags;

public class ElytraSwapModuleItem extends ModuleItem {
    public ElytraSwapModuleItem(Item.Properties properties) {
        super("Retractable Elytra Module", true, true,
                false, 0, 1, properties);
    }

    @Override
    public boolean Activate(Player player, ItemStack itemstack, Integer slot, Container inventory) {
        // True when the slot holds something outside the armor tag, which is taken to be the
        // elytra form.
        boolean deployed = !itemstack.is(Tags.Items.ARMORS);

        if(!deployed) {
            // Falls back to a fresh elytra when none is stored, so the first swap from plain armor
            // still yields an elytra.
            ItemStack elytra = getSpecsElytra(itemstack);

            ModuleUtil.giveModule(elytra, ModItems.ELYTRA_MODULE.get());
            // Clearing this first means the armor stored in the next step no longer carries the
            // elytra component. Without it, the elytra would hold armor that in turn holds an
            // elytra.
            itemstack.remove(ModDataComponents.ELYTRA);
            setSpecsArmor(elytra, itemstack);

            inventory.setItem(slot, elytra);
        } else {
            // Returns EMPTY when nothing was stored, and that empty stack is then written into the
            // slot.
            ItemStack armor = getSpecsArmor(itemstack);

            ModuleUtil.giveModule(armor, ModItems.ELYTRA_MODULE.get());
            itemstack.remove(ModDataComponents.ARMOR);
            setSpecsElytra(armor, itemstack);

            inventory.setItem(slot, armor);
        }

        // Returns true on both branches, whatever the stored contents.
        return true;
    }


    @Override
    public ItemStack getIconStack(ItemStack stack) {
        // A new stack of the same item, without the original's components or count.
        return new ItemStack(stack.getItem());
    }

    @Override
    public SoundEvent getActivateSound(ItemStack stack) {
        // Uses the current item's own equip sound when it is equipable. Otherwise it uses the
        // elytra equip sound.
        if(stack.getItem() instanceof Equipable equipable)
            return equipable.getEquipSound().value();
        return SoundEvents.ARMOR_EQUIP_ELYTRA.value();
    }

    @Override
    public boolean CanRemove(ItemStack itemstack, ItemStack modstack) {
        // Both checks return false for every pair of stacks.
        return false;
    }
    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack) {
        return false;
    }

    public static ItemStack getSpecsElytra(ItemStack itemstack) {
        ItemContainerContents containerContent = itemstack.get(ModDataComponents.ELYTRA);
        if (containerContent == null || containerContent.getSlots() == 0) {
            return new ItemStack(Items.ELYTRA);
        }

        ItemStack contents = containerContent.getStackInSlot(0);
        // A reference comparison with the EMPTY constant. Any other stack, even one with zero
        // count, is returned as stored.
        if (contents != ItemStack.EMPTY) {
            return contents;
        }
        return new ItemStack(Items.ELYTRA);
    }

    public static ItemStack getSpecsArmor(ItemStack itemstack) {
        ItemContainerContents containerContent = itemstack.get(ModDataComponents.ARMOR);
        if (containerContent == null || containerContent.getSlots() == 0) {
            return ItemStack.EMPTY;
        }
        // Slot 0 is the only slot read, matching the single-item lists written by the setters
        // below.
        return containerContent.getStackInSlot(0);
    }

    public static void setSpecsElytra(ItemStack stack, ItemStack elytra) {
        // Replaces any existing component value with a one-slot container holding the given stack.
        stack.set(ModDataComponents.ELYTRA, ItemContainerContents.fromItems(List.of(elytra)));
    }

    public static void setSpecsArmor(ItemStack stack, ItemStack armor) {
        stack.set(ModDataComponents.ARMOR, ItemContainerContents.fromItems(List.of(armor)));
    }
}
