/*
 * Replaces the background drawing of the horse inventory screen so that the slot sprites shown
 * depend on the kind of animal. The injected renderBg draws the panel, an optional chest grid, the
 * saddle, body-armor and extra slots, and then the animated entity preview. It finally cancels, so
 * vanilla's own background code never runs. The shadowed fields give access to the screen texture,
 * the animal and the stored mouse position.
 */
package brivavia.features.mixin;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.HorseInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.horse.AbstractChestedHorse;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.HorseInventoryMenu;

import org.jetbrains.annotations.NotNull;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HorseInventoryScreen.class)
public class HorseScreenMixin extends AbstractContainerScreen<HorseInventoryMenu> {
    @Final
    @Shadow
    private static ResourceLocation HORSE_INVENTORY_LOCATION;

    @Final
    @Shadow
    private AbstractHorse horse;

    @Shadow
    private float xMouse;
    @Shadow
    private float yMouse;

    /**
     * Only present so the class can extend AbstractContainerScreen; a mixin class is never
     * constructed itself.
     */
    public HorseScreenMixin(HorseInventoryMenu pMenu, Inventory pPlayerInventory, AbstractHorse pHorse) {
        super(pMenu, pPlayerInventory, pHorse.getDisplayName());
    }

    /**
     * The empty body satisfies the superclass's abstract renderBg; all drawing is done by the
     * injected handler below.
     */
    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
    }

    @Inject(method = "renderBg", at = @At("HEAD"), cancellable = true)
    protected void renderBg(GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY, CallbackInfo ci) {
        // Centers the panel on screen; integer division drops an odd leftover pixel.
        int x = (this.width - this.imageWidth) / 2;
        int y = (this.height - this.imageHeight) / 2;
        pGuiGraphics.blit(HORSE_INVENTORY_LOCATION, x, y, 0.0F, 0.0F, this.imageWidth, this.imageHeight, 256, 256);
        if (horse instanceof AbstractChestedHorse chestedHorse && chestedHorse.hasChest()) {
            // The chest grid comes from the texture just below the panel. It is 18 pixels per
            // column and three rows tall, so a chested animal with 5 columns gets a 90×54 area.
            pGuiGraphics.blit(HORSE_INVENTORY_LOCATION, x + 79, y + 17, 0.0F, this.imageHeight, chestedHorse.getInventoryColumns() * 18, 54, 256, 256);
        }

        if (horse.isSaddleable()) {
            // Slot sprites sit in a strip 54 pixels below the chest grid source, at u 0, 18, 36
            // and 54. The saddle slot uses u 18 and is placed 18 pixels above the armor slot at
            // y+35.
            pGuiGraphics.blit(HORSE_INVENTORY_LOCATION, x + 7, y + 35 - 18, 18.0F, this.imageHeight + 54, 18, 18, 256, 256);
        }

        boolean isLlama = horse instanceof Llama;
        // Llamas always get this slot, drawn with the u 36 sprite. Other animals get the u 0
        // sprite only when they can use the body slot.
        if (horse.canUseSlot(EquipmentSlot.BODY) || isLlama) {
            if (horse instanceof Llama) {
                pGuiGraphics.blit(HORSE_INVENTORY_LOCATION, x + 7, y + 35, 36.0F, this.imageHeight + 54, 18, 18, 256, 256);
            } else {
                pGuiGraphics.blit(HORSE_INVENTORY_LOCATION, x + 7, y + 35, 0.0F, this.imageHeight + 54, 18, 18, 256, 256);
            }
        }

        // Horses, donkeys and mules get a further slot under the armor slot, drawn from u 54.
        if (horse instanceof Horse || horse instanceof Donkey || horse instanceof Mule) {
            pGuiGraphics.blit(HORSE_INVENTORY_LOCATION, x + 7, y + 53, 54.0F, this.imageHeight + 54, 18, 18, 256, 256);
        }

        // Draws the live animal inside the box from (x+26, y+18) to (x+78, y+70) at scale 17,
        // turning it to follow the stored mouse position.
        InventoryScreen.renderEntityInInventoryFollowsMouse(pGuiGraphics, x + 26, y + 18, x + 78, y + 70, 17, 0.25F, this.xMouse, this.yMouse, this.horse);
        // Cancelling skips the target method's own background drawing.
        ci.cancel();
    }
}
