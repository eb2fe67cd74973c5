/*
 * Reads and changes the list of modules kept in an item stack's MODULES data component, and runs
 * those modules for a player. getSpecsModules is the base read that every other query builds on.
 * getActiveSlot picks which inventory slot holds the stack whose module should fire, and
 * activateModule runs that stack's modules, on the server applying cooldowns, result packets and
 * sounds. giveModule writes an extended list back onto the stack. There is no shared state;
 * everything is stored in the stacks and in the player's item cooldowns.
 */
package brivavia.features.util;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModItems;
import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.item.custom.modules.SpurModuleItem;
import brivavia.features.networking.ModuleResultsS2CPacket;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Container;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.item.component.ItemContainerContents;
import net.neoforged.neoforge.network.PacketDistributor;

public class ModuleUtil {
    /**
     * Module cap for stacks tagged EXTRA_MODS; getSpecsMaxModules gives every other stack a cap of
     * 1.
     */
    private static final int absoluteMaxMods = 3;

    public static void setActive(ItemStack stack, boolean yn) {
        stack.set(ModDataComponents.ACTIVE, yn);
    }

    /**
     * A stack without the ACTIVE component reads as inactive.
     */
    public static boolean getSpecsActive(ItemStack stack) {
        return stack.getOrDefault(ModDataComponents.ACTIVE, false);
    }

    /**
     * Returns the first slot, in a fixed priority order, whose stack holds a module flagged active
     * or inventory-active, or null when none does. The order is the selected hotbar slot, then the
     * first slot with a quiver module if the held item is a projectile weapon, then the offhand
     * (40) and armour slots 39 down to 36. Riding moves 36 just ahead of 40. For example, a rider
     * holding a bow, with a quiver module in slot 5, is checked as selected, 5, 36, 40, 39, 38,
     * 37.
     */
    public static Integer getActiveSlot(Player player) {
        Inventory inventory = player.getInventory();
        List<Integer> slots = new ArrayList<>();
        slots.add(player.getInventory().selected);
        boolean riding = player.getVehicle() != null;

        if (inventory.getItem(inventory.selected).getItem() instanceof ProjectileWeaponItem) {
            Integer quiverSlot = null;

            // The scan breaks on the first match, so at most one quiver slot is queued.
            for (int i = 0; i < inventory.getContainerSize(); i++) {
                if (ModuleUtil.hasModule(inventory.getItem(i), ModItems.QUIVER_MODULE.get())) {
                    quiverSlot = i;
                    break;
                }
            }
            if (quiverSlot != null)
                slots.add(quiverSlot);
        }

        if (riding) slots.add(36);
        slots.add(40);
        slots.add(39);
        slots.add(38);
        slots.add(37);
        if (!riding) slots.add(36);

        // A slot can be queued twice, e.g. when the selected stack itself has the quiver module;
        // the second check gives the same answer.
        for (Integer slot : slots) {
            if (!ModuleUtil.getSpecsActiveModule(player.getInventory().getItem(slot)).isEmpty()) {
                return slot;
            }
        }
        return null;
    }

    /**
     * Returns EMPTY rather than null when no slot qualifies, so callers can simply test isEmpty.
     */
    public static ItemStack getCurrentActiveModule(Player player) {
        Integer slot = ModuleUtil.getActiveSlot(player);
        if (slot != null) {
            return ModuleUtil.getSpecsActiveModule(player.getInventory().getItem(slot));
        }
        return ItemStack.EMPTY;
    }

    /**
     * Returns the holding stack itself, not its module; EMPTY when no slot qualifies.
     */
    public static ItemStack getCurrentStack(Player player) {
        Integer slot = ModuleUtil.getActiveSlot(player);
        if (slot != null) {
            return player.getInventory().getItem(slot);
        }
        return ItemStack.EMPTY;
    }

    /**
     * Fires the priority-chosen slot as a direct use, and does nothing when no slot has an active
     * module.
     */
    public static void activateInstance(Player player) {
        Integer slot = getActiveSlot(player);
        if (slot != null) {
            activateModule(player, slot, player.getInventory(), false);
        }
    }

    /**
     * Inventory-triggered form; the given slot is used as passed and is not checked against
     * getActiveSlot.
     */
    public static void activateInventory(Player player, Container inventory, int slot) {
        activateModule(player, slot, inventory, true);
    }

    /**
     * Tries each module on the stack in stored order and returns true at the first that activates.
     * The stack is read from the player's inventory at slot, while the inventory argument is only
     * handed to module.Activate. A module takes part only if flagged for the trigger kind:
     * getActive for direct use, getInventoryActive for inventory use. The cooldown checked and set
     * belongs to the holding stack's item. Any module whose combined check fails, including one
     * not flagged for this trigger, plays its fail sound, and the loop goes on. So if a first
     * module fails and a second succeeds, both sounds play and true is returned.
     */
    public static boolean activateModule(Player player, Integer slot, Container inventory, boolean fromInventory) {
        ItemStack stack = player.getInventory().getItem(slot);
        List<ItemStack> modStacks = ModuleUtil.getSpecsModules(stack);
        if (modStacks.isEmpty())
            return false;
        for (ItemStack moduleStack : modStacks) {
            if (moduleStack.getItem() instanceof ModuleItem module) {
                if (((!fromInventory && module.getActive()) || (fromInventory && module.getInventoryActive()))
                        && !player.getCooldowns().isOnCooldown(stack.getItem())
                        && module.Activate(player, stack, slot, inventory)) {
                    if (player instanceof ServerPlayer serverPlayer) {
                        // A cooldown of 0 leaves the item free to use again at once.
                        int cooldown = module.getCooldown(player, stack);
                        if (cooldown != 0)
                            player.getCooldowns().addCooldown(stack.getItem(), cooldown);
                        // The packet's boolean marks failure: false here, true in the branch
                        // below. For inventory triggers, sending depends on getInventoryResults
                        // rather than getInventoryActive.
                        if ((!fromInventory && module.getActive()) || (fromInventory && module.getInventoryResults()))
                            PacketDistributor.sendToPlayer(serverPlayer, new ModuleResultsS2CPacket(slot, false));
                        SoundEvent sound = module.getActivateSound(stack);
                        // A null player argument plays the sound to everyone nearby, the user
                        // included.
                        serverPlayer.level().playSound(null, player.blockPosition(), sound, SoundSource.PLAYERS, 1.0f, 1.0f);
                    }
                    return true;
                } else {
                    if (player instanceof ServerPlayer serverPlayer) {
                        if ((!fromInventory && module.getActive()) || (fromInventory && module.getInventoryResults()))
                            PacketDistributor.sendToPlayer(serverPlayer, new ModuleResultsS2CPacket(slot, true));
                        // A spur that was tried and failed while mounted on a horse throws every
                        // rider off and angers the horse.
                        if (module instanceof SpurModuleItem && ((!fromInventory && module.getActive()) || (fromInventory && module.getInventoryActive()))) {
                            Entity entity = player.getVehicle();
                            if (entity != null && entity instanceof AbstractHorse horse) {
                                horse.ejectPassengers();
                                horse.makeMad();
                            }
                        }
                        SoundEvent sound = module.getFailSound(stack);
                        serverPlayer.level().playSound(null, player.blockPosition(), sound, SoundSource.PLAYERS, 1.0f, 1.0f);
                    }
                }
            }
        }
        return false;
    }

    /**
     * Copies the non-empty entries into a fresh mutable list, which is empty when the component is
     * absent; giveModule depends on being able to append to it.
     */
    public static List<ItemStack> getSpecsModules(ItemStack stack) {
        ItemContainerContents container = stack.get(ModDataComponents.MODULES);
        List<ItemStack> list = new ArrayList<>();
        if (container != null) {
            for (ItemStack moduleStack : container.nonEmptyItems()) {
                list.add(moduleStack);
            }
        }
        return list;
    }

    /**
     * Returns the first module flagged for either trigger kind, or EMPTY. This is the test
     * getActiveSlot applies to each candidate slot.
     */
    public static ItemStack getSpecsActiveModule(ItemStack stack) {
        List<ItemStack> list = ModuleUtil.getSpecsModules(stack);
        for (ItemStack moduleStack : list) {
            if (moduleStack.getItem() instanceof ModuleItem module && (module.getActive() || module.getInventoryActive())) {
                return moduleStack;
            }
        }
        return ItemStack.EMPTY;
    }

    public static int getSpecsNumModules(ItemStack stack) {
        return ModuleUtil.getSpecsModules(stack).size();
    }

    public static int getSpecsMaxModules(ItemStack stack) {
        if (stack.is(ModTags.Items.EXTRA_MODS))
            return absoluteMaxMods;
        return 1;
    }

    /**
     * Collects each module's hover text for the holding stack, skipping null results and entries
     * that are not ModuleItems.
     */
    public static List<Component> getModulesComponent(ItemStack stack) {
        List<Component> output = new ArrayList<>();
        List<ItemStack> mods = getSpecsModules(stack);
        if (!mods.isEmpty()) {
            for(ItemStack modstack : mods) {
                if (modstack.getItem() instanceof ModuleItem mod) {
                    Component component = mod.getHoverText(stack);
                    if (component != null)
                        output.add(component);
                }
            }
        }
        return output;
    }

    /**
     * Scans all inventory slots in index order and returns the first stack that carries the
     * module, or EMPTY.
     */
    public static ItemStack getItemStackHasModule(Player player, Item module) {
        Inventory inventory = player.getInventory();
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (hasModule(stack, module))
                return stack;
        }
        return ItemStack.EMPTY;
    }

    public static boolean hasModule(ItemStack stack, Item module) {
        List<ItemStack> modules = ModuleUtil.getSpecsModules(stack);
        for (ItemStack moduleStack : modules) {
            if (moduleStack.is(module))
                return true;
        }
        return false;
    }

    /**
     * Appends one fresh module stack to the end of the list and stores the whole list as a new
     * component, changing the passed stack in place. A module that is already present leaves the
     * stack as it was.
     */
    public static ItemStack giveModule(ItemStack stack, Item module) {
        if (hasModule(stack, module))
            return stack;
        List<ItemStack> modules = ModuleUtil.getSpecsModules(stack);
        modules.add(new ItemStack(module));
        stack.set(ModDataComponents.MODULES, ItemContainerContents.fromItems(modules));
        return stack;
    }
}
