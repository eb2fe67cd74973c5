/*
 * Gives horses, donkeys and mules one extra slot in their inventory menu, added after the vanilla
 * constructor has built all its slots. The slot is backed by index 0 of the container that
 * ContainerAccessor exposes on the mount, and it only accepts stacks in the HORSESHOE tag. Any
 * other AbstractHorse gets no extra slot.
 */
package brivavia.features.mixin;

import brivavia.features.util.ContainerAccessor;
import brivavia.features.util.ModTags;

import net.minecraft.world.Container;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HorseInventoryMenu.class)
public abstract class HorseInventoryMenuMixin extends AbstractContainerMenu {
    /**
     * Present only because the mixin class extends AbstractContainerMenu; the mixin's code is
     * merged into HorseInventoryMenu, so this constructor is never the one that builds a menu.
     */
    protected HorseInventoryMenuMixin(MenuType<?> pMenuType, int pContainerId) {
        super(pMenuType, pContainerId);
    }

    /**
     * Adds the shoe slot where HorseScreenMixin draws it, for the same mounts.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void addShoeSlot(int pContainerId, Inventory pPlayerInventory, Container pContainer, AbstractHorse pHorse, int pColumns, CallbackInfo ci) {
        if (pHorse instanceof Horse || pHorse instanceof Donkey || pHorse instanceof Mule) {
            // Container index 0, drawn at x 8 and y 54 in the menu's pixel space.
            this.addSlot(new Slot(((ContainerAccessor) pHorse).getContainer(), 0, 8, 54) {
                @Override
                public boolean mayPlace(ItemStack pStack) {
                    return pStack.is(ModTags.Items.HORSESHOE);
                }
            });
        }
    }
}
