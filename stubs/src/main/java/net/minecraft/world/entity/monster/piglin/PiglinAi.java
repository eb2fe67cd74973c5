// Stand-in for Minecraft's PiglinAi: holds only what the mod calls.
package net.minecraft.world.entity.monster.piglin;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;

public class PiglinAi {
    public static boolean isWearingGold(LivingEntity entity) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.isArmor() && entity.getItemBySlot(slot).getItem() instanceof ArmorItem armor
                    && armor.getMaterial() == ArmorMaterials.GOLD) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores shouldBarter and only empties the offhand; Minecraft may barter or keep the item.
     */
    static void stopHoldingOffHandItem(Piglin piglin, boolean shouldBarter) {
        piglin.setItemSlot(EquipmentSlot.OFFHAND, ItemStack.EMPTY);
    }

    private static void throwItems(Piglin piglin, List<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            piglin.spawnAtLocation(stack, 1.0F);
        }
    }
}
