/*
 * Draws an extra 24×24 indicator in the screen's top-left corner after the vanilla hotbar is
 * rendered, showing the active module of the player's current carrier stack. The injected handler
 * reads the carrier and the active module from ModuleUtil. It picks a background sprite by whether
 * the carrier's specs are active, then draws the module's icon. When the carrier item is cooling
 * down, it also overlays a shrinking bar.
 */
package brivavia.features.mixin;

import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.util.ModuleUtil;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class GuiMixin {
    @Shadow @Final private Minecraft minecraft;

    @Shadow @Final private static ResourceLocation EFFECT_BACKGROUND_SPRITE;

    @Shadow @Final private static ResourceLocation EFFECT_BACKGROUND_AMBIENT_SPRITE;

    @Inject(method = "renderHotbar", at = @At("TAIL"))
    protected void maybeRenderModule(GuiGraphics pGuiGraphics, DeltaTracker pPartialTick, CallbackInfo ci) {
        Player player = minecraft.player;
        if (player != null) {
            ItemStack carrier = ModuleUtil.getCurrentStack(player);
            ItemStack activeModule = ModuleUtil.getCurrentActiveModule(player);
            if (activeModule.getItem() instanceof ModuleItem module && module.showIcon(carrier, player)) {
                if (ModuleUtil.getSpecsActive(carrier)) {
                    pGuiGraphics.blitSprite(EFFECT_BACKGROUND_AMBIENT_SPRITE, 0, 0, 24, 24);
                } else {
                    pGuiGraphics.blitSprite(EFFECT_BACKGROUND_SPRITE, 0, 0, 24, 24);
                }

                // A null sprite means the module has no sprite icon, so an item stack is rendered
                // instead. It is offset by 4 so the 16-pixel item sits centered in the 24-pixel
                // box.
                if (module.getIcon(carrier) == null) {
                    pGuiGraphics.renderItem(module.getIconStack(carrier), 4, 4);
                } else {
                    pGuiGraphics.blitSprite(module.getIcon(carrier), 0, 0, 24, 24);
                }

                float cooldown = player.getCooldowns().getCooldownPercent(carrier.getItem(), minecraft.getTimer().getGameTimeDeltaPartialTick(true));
                if (cooldown > 0) {
                    // The bar's top edge moves down as the cooldown runs out. At 0.25 remaining,
                    // yOff = ceil(20 × 0.75) = 15, so the fill spans y 16 to 22, six pixels tall.
                    // Integer.MAX_VALUE read as ARGB is 0x7FFFFFFF, a half-transparent white.
                    int yOff = Mth.ceil(20 * (1 - cooldown));
                    pGuiGraphics.fill(RenderType.guiOverlay(), 2, yOff + 1, 22, 22, Integer.MAX_VALUE);
                }
            }
        }
    }
}
