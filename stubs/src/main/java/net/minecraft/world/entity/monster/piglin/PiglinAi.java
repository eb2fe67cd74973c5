// Stand-in for Minecraft's PiglinAi: holds only what the mod calls.
package net.minecraft.world.entity.monster.piglin;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class PiglinAi {
    private static final ResourceKey<LootTable> BARTERING =
            ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.withDefaultNamespace("gameplay/piglin_bartering"));

    public static boolean isWearingGold(LivingEntity entity) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.getType() == EquipmentSlot.Type.HUMANOID_ARMOR
                    && entity.getItemBySlot(slot).getItem() instanceof ArmorItem armor
                    && armor.getMaterial() == ArmorMaterials.GOLD) {
                return true;
            }
        }
        return false;
    }

    // Called when the piglin is done admiring its offhand item: gold is bartered away.
    static void stopHoldingOffHandItem(Piglin piglin, boolean shouldBarter) {
        ItemStack stack = piglin.getItemInHand(InteractionHand.OFF_HAND);
        piglin.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        if (shouldBarter && stack.is(Items.GOLD_INGOT)) {
            throwItems(piglin, getBarterResponseItems(piglin));
        } else if (!stack.isEmpty()) {
            throwItems(piglin, List.of(stack));
        }
    }

    private static List<ItemStack> getBarterResponseItems(Piglin piglin) {
        MinecraftServer server = piglin.level().getServer();
        if (server == null) {
            return List.of();
        }
        LootTable table = server.reloadableRegistries().getLootTable(BARTERING);
        return table.getRandomItems(new LootParams.Builder((ServerLevel) piglin.level())
                .withParameter(LootContextParams.THIS_ENTITY, piglin).create(LootContextParamSets.PIGLIN_BARTER));
    }

    private static void throwItems(Piglin piglin, List<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            piglin.spawnAtLocation(stack, 1.0F);
        }
    }
}
