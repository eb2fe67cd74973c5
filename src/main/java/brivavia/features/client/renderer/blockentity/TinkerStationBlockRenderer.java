/*
 * Draws the tinker station's two held items lying flat on top of the block. On each render call it
 * copies the entity's first and second items and lights them with the light level of the block
 * above. It then places the items side by side, or centres the first item when the second slot is
 * empty.
 */
package brivavia.features.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.block.entity.TinkerStationEntity;

import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TinkerStationBlockRenderer<T extends TinkerStationEntity> implements BlockEntityRenderer<T> {
    private final ItemRenderer itemRenderer;

    public TinkerStationBlockRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.getItemRenderer();
    }

    @Override
    public void render(T entity, float partialticks, @NotNull PoseStack poseStack, @NotNull MultiBufferSource buffer, int light, int overlay) {
        BlockPos pos = entity.getBlockPos();
        Level level = entity.getLevel();
        // Light is sampled one block up because the items are drawn in that space above the top
        // face, not inside the block itself.
        BlockPos nextpos = new BlockPos(pos.getX(), pos.getY()+1, pos.getZ());
        assert level != null;
        int combinedlight = LevelRenderer.getLightColor(level, nextpos);

        List<ItemStack> items = new ArrayList<>();
        // Copies are rendered so nothing passed to the item renderer is the entity's own stack.
        items.add(entity.getFirstItem().copy());
        items.add(entity.getSecondItem().copy());

        for (int i = 0; i < 2; i++) {
            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                poseStack.pushPose();
                // Placement example: with both items present the first goes to x 0.8 and the
                // second to x 0.2, each 0.3 from the centre. With only the first present it sits
                // at x 0.5. With only the second present it stays at x 0.2. A y of 1.01 keeps the
                // items just above the top face so they do not sink into it.
                if (i == 0) {
                    if (items.get(1).isEmpty()) {
                        poseStack.translate(0.5, 1.01, 0.4);
                    }
                    else {
                        poseStack.translate(0.8, 1.01, 0.4);
                    }
                }
                else {
                    poseStack.translate(0.2, 1.01, 0.4);
                }
                // A 90° turn about X lays the ground-style item flat on the block's top surface.
                poseStack.mulPose(Axis.XP.rotationDegrees(90));

                itemRenderer.renderStatic(stack, ItemDisplayContext.GROUND, combinedlight, overlay, poseStack, buffer, entity.getLevel(), 0);
                // Popping undoes this item's translate and rotation, so the next item starts again
                // from the block origin.
                poseStack.popPose();
            }
        }
    }

    /**
     * Returning true keeps the items drawn even when the block entity's bounds are outside the
     * view.
     */
    @Override
    public boolean shouldRenderOffScreen(@NotNull TinkerStationEntity entity) {
        return true;
    }

}
