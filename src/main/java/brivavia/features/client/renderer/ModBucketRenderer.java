package brivavia.features.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.jetbrains.annotations.NotNull;

/**
 * Draws the filled advanced bucket as the vanilla bucket of what it holds, so water shows as a
 * water bucket and milk as a milk bucket.
 */
public class ModBucketRenderer extends BlockEntityWithoutLevelRenderer {
    public ModBucketRenderer() {
        super(Minecraft.getInstance().getBlockEntityRenderDispatcher(), Minecraft.getInstance().getEntityModels());
    }

    @Override
    public void renderByItem(@NotNull ItemStack stack, @NotNull ItemDisplayContext displayContext, @NotNull PoseStack poseStack,
                             @NotNull MultiBufferSource buffer, int light, int overlay) {
        // The contents are already a vanilla bucket stack; nothing stored means the empty bucket.
        ItemStack contents = AdvancedItemUtil.getSpecsContents(stack);
        ItemStack shown = contents.isEmpty() ? new ItemStack(Items.BUCKET) : contents;

        poseStack.pushPose();
        // Custom item renderers start at the block corner, so move to the centre first.
        poseStack.translate(0.5, 0.5, 0.5);
        Minecraft.getInstance().getItemRenderer().renderStatic(shown, displayContext, light, overlay, poseStack, buffer, null, 0);
        poseStack.popPose();
    }
}
