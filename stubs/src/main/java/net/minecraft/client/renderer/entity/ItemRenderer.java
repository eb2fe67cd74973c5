// Stand-in for Minecraft's ItemRenderer: holds only what the mod calls, recording each draw.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;

public class ItemRenderer {
    // Host: one entry per draw; pose is the pose stack's log up to the draw.
    public record Rendered(ItemStack stack, ItemDisplayContext context, int light, int overlay, List<String> pose, int seed) {
    }

    public final List<Rendered> rendered = new ArrayList<>();

    // An item with a client extension draws through its custom renderer.
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource buffer, Level level, int seed) {
        IClientItemExtensions extensions = RegisterClientExtensionsEvent.ITEMS.get(stack.getItem());
        if (extensions != null) {
            extensions.getCustomRenderer().renderByItem(stack, context, poseStack, buffer, light, overlay);
            return;
        }
        rendered.add(new Rendered(stack.copy(), context, light, overlay, List.copyOf(poseStack.log), seed));
    }
}
