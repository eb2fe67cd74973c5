// Stand-in for Minecraft's ClampedItemPropertyFunction: holds only what the mod calls.
package net.minecraft.client.renderer.item;

import javax.annotation.Nullable;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

@FunctionalInterface
public interface ClampedItemPropertyFunction {
    float unclampedCall(ItemStack stack, @Nullable Level level, @Nullable LivingEntity entity, int seed);
}
