/*
 * Ammunition module for the advanced bundle. Activate reorders the bundle's content list so that a
 * different item type comes first, and the hover and activate texts name that first item as the
 * selection. The static checkAmmo picks and removes the first stack in a list that a given weapon
 * can fire. The list order written back by setContentList is the shared state, since the selection
 * text reads the front entry and checkAmmo scans from the front.
 */
package brivavia.features.item.custom.modules;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.SplashAmmoItem;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;

public class QuiverModuleItem extends ModuleItem {

    public QuiverModuleItem(Properties properties) {
        super("Ammunition Module", true, true, false, 0, 1, properties);
    }

    @Override
    public boolean Activate(Player player, ItemStack bundleQuiver, Integer slot, Container inventory){
        if(bundleQuiver.getItem() instanceof AdvancedBundleItem bundle) {
            List<ItemStack> contents = AdvancedBundleItem.getContentList(bundleQuiver);

            // With zero or one entry there is nothing to rotate, so the activation reports
            // failure.
            if(contents.isEmpty() || contents.size() == 1){
                return false;
            }else{
                // Trace for [A, B, A, C]: oldStack is A and newStack is B. Both A entries move to
                // the end, giving [B, C, A, A], and then B is moved to the front, which it already
                // holds. If every entry is A, newStack stays null and the order is unchanged, yet
                // true is still returned.
                ItemStack oldStack = contents.getFirst();
                ItemStack newStack = null;
                boolean hasOther = false;

                for(ItemStack test: contents){
                    if(test.getItem() != oldStack.getItem()){
                        hasOther = true;
                    }
                }

                if(hasOther){
                    for(ItemStack test: contents){
                        if(test.getItem() != oldStack.getItem()){
                            newStack = test;
                            break;
                        }
                    }
                }

                List<ItemStack> oldList = new ArrayList<>();
                for(ItemStack test: contents){
                    if(test.getItem() == oldStack.getItem()){
                        oldList.add(test);
                    }
                }

                // Several stacks of the selected type move to the back together in their original
                // order; a lone stack moves back by itself.
                if(!oldList.isEmpty() && oldList.size() > 1){
                    for(ItemStack oldtest: oldList){
                        contents.remove(oldtest);
                    }
                    contents.addAll(oldList);
                }else {
                    contents.remove(oldStack);
                    contents.add(oldStack);
                }

                if(newStack != null){
                    contents.remove(newStack);
                    contents.addFirst(newStack);
                }

                bundle.setContentList(bundleQuiver, contents, player);
            }

            return true;
        }
        return false;
    }

    /**
     * Mutates contents: the chosen stack is removed from the list. When nothing matches,
     * ItemStack.EMPTY is returned and the list is untouched. The branches are tried in order, so a
     * ProjectileWeaponItem always uses its own held-projectile predicate even if it also carries
     * the arrow-weapon tag. The potion branch also needs the splash module attached.
     */
    public static ItemStack checkAmmo(ItemStack weapon, List<ItemStack> contents){
        ItemStack ammoNew = ItemStack.EMPTY;
        boolean found = false;
        if(weapon.getItem() instanceof ProjectileWeaponItem weaponItem){
            Predicate<ItemStack> predicate = weaponItem.getSupportedHeldProjectiles();
            for(ItemStack test : contents){
                // found keeps later matches from replacing the first one, so list order sets
                // the priority.
                if(predicate.test(test) && !found) {
                    ammoNew = test;
                    found = true;
                }
            }
        }else if(weapon.is(ModTags.Items.ARROW_WEAPON)){
            for(ItemStack test : contents){
                if(test.getItem() instanceof ArrowItem && !found) {
                    ammoNew = test;
                    found = true;
                }
            }
        }else if(weapon.is(ModItems.ADVANCED_POTION.get()) && ModuleUtil.hasModule(weapon, ModItems.SPLASH_MODULE.get())){
            for(ItemStack test : contents){
                if(test.getItem() instanceof SplashAmmoItem && !found) {
                    ammoNew = test;
                    found = true;
                }
            }
        }

        if(found){
            contents.remove(ammoNew);
        }
        return ammoNew;
    }

    /**
     * Any ArrowItem counts as ammo even without the ammo tag.
     */
    public static boolean isAmmo(ItemStack stack){
        return stack.getItem() instanceof ArrowItem || stack.is(ModTags.Items.ALL_AMMOS);
    }

    @Override
    public ResourceLocation getIcon(ItemStack stack) {
        return ResourceLocation.fromNamespaceAndPath("functionalfeatures","hud/quiver");
    }

    @Override
    public Component getActivateText(ItemStack itemstack){
        return getHoverText(itemstack);
    }

    @Override
    public Component getHoverText(ItemStack itemstack){
        // Returns null rather than empty text for an empty bundle. Otherwise it names the item of
        // the first entry, the one Activate puts in front.
        List<ItemStack> list = AdvancedBundleItem.getContentList(itemstack);
        if(list.isEmpty()){
            return null;
        }
        Component itemname = Component.translatable(list.get(0).getItem().getDescriptionId()).withStyle(ChatFormatting.BLUE);
        return Component.literal("Selected: ").withStyle(ChatFormatting.GRAY).append(itemname);
    }

    @Override
    public boolean CanApply(ItemStack itemstack, ItemStack modstack){
        return itemstack.is(ModItems.ADVANCED_BUNDLE.get());
    }
}
