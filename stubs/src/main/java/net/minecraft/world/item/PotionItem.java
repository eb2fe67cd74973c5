// Stand-in for Minecraft's PotionItem: holds only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;

public class PotionItem extends Item {
    public PotionItem(Properties properties) {
        super(properties);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 32;
    }

    @Override
    public UseAnim getUseAnimation(ItemStack stack) {
        return UseAnim.DRINK;
    }
}
