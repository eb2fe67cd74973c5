/*
 * A bundle whose capacity comes from element [1] of AdvancedItemUtil.getSpecsVolume and whose fill
 * is counted by weight, with a nested bundle weighing one plus its own contents. Inventory clicks
 * go through overrideStackedOnOther and overrideOtherStackedOnMe, which either call playerAdd or
 * remove one entry, then write the BUNDLE_CONTENTS component back and notify the player's open
 * menu. The same weight total drives the fullness bar, and a fitted quiver module both limits
 * contents to ammo and changes the display name.
 */
package brivavia.features.item.custom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.BundleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.BundleContents;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AdvancedBundleItem extends BundleItem implements TieredUpgradableItem {
    public AdvancedBundleItem(Properties pProperties) {
        super(pProperties);
    }

    /**
     * Moves as much of addstack as fits into the bundle and shrinks addstack by that amount. It
     * returns false without changing anything for an empty stack, an item that cannot go inside
     * containers, a non-ammo item while the quiver module is fitted, or a bundle with no room for
     * one of the items, a nested bundle weighing 1 plus its contents.
     */
    public boolean add(ItemStack bundle, ItemStack addstack) {

        // Element [1] of the specs array is the capacity in weight units; element [0] is not read
        // here.
        int max = AdvancedItemUtil.getSpecsVolume(bundle)[1];

        if (!addstack.isEmpty() && addstack.getItem().canFitInsideContainerItems()) {
            if (ModuleUtil.hasModule(bundle, ModItems.QUIVER_MODULE.get()) && !(addstack.getItem()instanceof ArrowItem || addstack.is(ModTags.Items.ALL_AMMOS))) {
                return false;
            } else {
                int totalweight = getVolume(bundle);
                List<ItemStack> list = getContentList(bundle);
                // Only one item's weight has to fit for the insert to go ahead, and a nested
                // bundle is checked as 1 plus its contents.
                if  (totalweight + getWeight(addstack.copyWithCount(1)) <= max) {
                    // Example: capacity 64, current weight 60 and a stack of 10 give addweight 4,
                    // so 4 items move and 6 stay in addstack.
                    int addweight = Math.min(addstack.getCount(), max - totalweight);
                    // Matching entries are filled first, each only up to its own max stack size,
                    // so one insert can spread over several entries.
                    for (ItemStack stack : list) {
                        if (ItemStack.isSameItemSameComponents(stack, addstack)) {
                            int delta = Math.min(addweight, stack.getMaxStackSize() - stack.getCount());
                            stack.grow(delta);
                            addstack.shrink(delta);
                            addweight -= delta;
                            if (addweight == 0) {break;}
                        }
                    }
                    // Whatever did not merge becomes a new entry appended at the end of the list.
                    if (addweight > 0) {
                        list.add(addstack.copyWithCount(addweight));
                        addstack.shrink(addweight);
                    }
                    // Writing a new BundleContents is what stores the change on the bundle stack.
                    bundle.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(list));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Wraps add with feedback: on success it notifies the open menu and plays the insert sound,
     * otherwise it plays the fail sound, and the result of add is returned unchanged.
     */
    public boolean playerAdd(ItemStack bundle, ItemStack addstack, Player player) {
        boolean success = add(bundle, addstack);

        if (success) {
            broadcastChangesOnContainerMenu(player);
            playInsertSound(player);
        } else {
            playInsertFailSound(player);
        }

        return success;
    }

    /**
     * A stack carrying BUNDLE_CONTENTS weighs 1 plus its contents, so a bundle holding 5 arrows
     * weighs 6; any other stack weighs its count, whatever its max stack size.
     */
    private static int getWeight(ItemStack stack) {
        BundleContents bundlecontents = stack.get(DataComponents.BUNDLE_CONTENTS);
        if (bundlecontents != null) {
            return 1 + getVolume(stack);
        } else {
            return stack.getCount();
        }
    }

    /**
     * Sums getWeight over the entries, recursing through nested bundles; a stack without the
     * component weighs 0.
     */
    public static int getVolume(ItemStack bundle) {
        int weight =  0;
        for (ItemStack stack : getContentList(bundle)) {
            weight +=  getWeight(stack);
        }
        return weight;
    }

    /**
     * Returns a new list that callers can edit and hand to setContentList or a new BundleContents;
     * a missing component gives an empty list.
     */
    public static List<ItemStack> getContentList(ItemStack bundle) {
        List<ItemStack> list = new ArrayList<>();
        BundleContents bundlecontents = bundle.get(DataComponents.BUNDLE_CONTENTS);
        if (bundlecontents != null) {
            for (ItemStack stack : bundlecontents.items()) {
                list.add(stack);
            }
        }
        return list;
    }

    /**
     * Replaces the whole contents; with a null player the menu is not notified.
     */
    public void setContentList(ItemStack bundle, List<ItemStack> list, @Nullable Player player) {
        bundle.set(DataComponents.BUNDLE_CONTENTS, new BundleContents(list));
        if (player!=null) {
            broadcastChangesOnContainerMenu(player);
        }
    }

    private void playRemoveOneSound(Entity entity) {
        // Pitch is randomised between 0.8 and 1.2.
        entity.playSound(SoundEvents.BUNDLE_REMOVE_ONE, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private void playInsertSound(Entity entity) {
        entity.playSound(SoundEvents.BUNDLE_INSERT, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private static void playInsertFailSound(Entity entity) {
        entity.playSound(SoundEvents.EMPTY, 1F, 1F);
    }

    /**
     * Both tier maps use the same key "max", pairing this upgrade item with the highest tier of 2
     * in getMaxTierMap.
     */
    @Override
    public Map<String, Item> getTierMap() {
        Map<String, Item> map = new HashMap<>();
        map.put("max", ModItems.TOUGH_FABRIC.get());
        return map;
    }

    @Override
    public Map<String, Integer> getMaxTierMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("max", 2);
        return map;
    }

    @Override
    public boolean overrideStackedOnOther(@NotNull ItemStack bundle, Slot slot, ClickAction action, Player player) {
        BundleContents contents = bundle.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
        if (bundle.getCount() != 1) {
            return false;
        } else {
            ItemStack slotStack = slot.getItem();
            BundleContents.Mutable mutableContents = new BundleContents.Mutable(contents);
            if (action == ClickAction.PRIMARY && !slotStack.isEmpty()) {
                // The slot's own stack is what add shrinks, so moved items leave the slot.
                playerAdd(bundle, slotStack, player);
                return true;
            } else if (action == ClickAction.SECONDARY && slotStack.isEmpty()) {
                // A secondary click on an empty slot takes one entry out and places it into the
                // slot.
                ItemStack removed = mutableContents.removeOne();
                if (removed != null) {
                    ItemStack remainder = slot.safeInsert(removed);
                    // The shortened contents are saved before any remainder the slot left goes
                    // back in.
                    bundle.set(DataComponents.BUNDLE_CONTENTS, mutableContents.toImmutable());

                    // If the slot could not take all of it, the rest goes back through playerAdd,
                    // which notifies the menu and plays its own sound.
                    if (remainder.getCount() > 0) {
                        playerAdd(bundle, remainder, player);
                    } else {
                        playRemoveOneSound(player);
                        broadcastChangesOnContainerMenu(player);
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean overrideOtherStackedOnMe(ItemStack bundle, ItemStack stack, Slot slot, ClickAction action, Player player, SlotAccess access) {
        if (bundle.getCount() != 1) {
            return false;
        } else if (!(action == ClickAction.PRIMARY && stack.isEmpty())) {
            BundleContents contents = bundle.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
            BundleContents.Mutable mutableContents = new BundleContents.Mutable(contents);
            if (action == ClickAction.PRIMARY && !stack.isEmpty()) {
                // A slot that forbids changes leaves the cursor stack untouched but still plays
                // the fail sound.
                if (slot.allowModification(player)) {
                    playerAdd(bundle, stack, player);
                } else {
                    playInsertFailSound(player);
                }

                broadcastChangesOnContainerMenu(player);
                return true;
            } else if (action == ClickAction.SECONDARY && stack.isEmpty()) {
                if (slot.allowModification(player)) {
                    ItemStack removed = mutableContents.removeOne();
                    if (removed != null) {
                        playRemoveOneSound(player);
                        // The removed entry goes onto the cursor through access.
                        access.set(removed);
                    }
                }

                // Written back even when nothing was removed, in which case the contents stay the
                // same.
                bundle.set(DataComponents.BUNDLE_CONTENTS, mutableContents.toImmutable());
                broadcastChangesOnContainerMenu(player);
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    @NotNull
    public Component getName(@NotNull ItemStack stack) {
        // With the quiver module fitted, the name comes from a separate translation key.
        if (ModuleUtil.hasModule(stack, ModItems.QUIVER_MODULE.get())) {
            return Component.translatable("item.functionalfeatures.advanced_bundle.quiver");
        } else {
            return super.getName(stack);
        }
    }

    @Override
    public boolean isBarVisible(@NotNull ItemStack bundle) {
        return getVolume(bundle) > 0;
    }

    @Override
    public int getBarWidth(@NotNull ItemStack stack) {
        // Scales fill to a bar of at most 13 that starts at 1: weight 32 of capacity 64 gives 1 +
        // 384 / 64 = 7, and the cap keeps an overfilled bundle at 13.
        return Math.min(1 + 12 * getVolume(stack) / AdvancedItemUtil.getSpecsVolume(stack)[1], 13);
    }

    /**
     * Empty override, so the bundle adds no tooltip lines of its own.
     */
    @Override
    public void appendHoverText(ItemStack stack, TooltipContext tooltipContext, List<Component> tooltipComponents,
                                TooltipFlag pIsAdvanced) {
    }

    /**
     * Tells the open menu that the player's inventory changed; nothing happens when there is no
     * menu.
     */
    private void broadcastChangesOnContainerMenu(Player player) {
        AbstractContainerMenu menu = player.containerMenu;
        if (menu != null) {
            menu.slotsChanged(player.getInventory());
        }
    }
}
