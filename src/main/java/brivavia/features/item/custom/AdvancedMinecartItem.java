package brivavia.features.item.custom;

import java.util.HashMap;
import java.util.Map;

import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseRailBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Places a plain minecart carrying the speed tag FFF_speed1 to FFF_speed3, one above its "speed"
 * tier. Breaking such a cart gives this item back with the same tier (MinecartMixin).
 */
public class AdvancedMinecartItem extends Item implements TieredUpgradableItem {
    public AdvancedMinecartItem(Properties pProperties) {
        super(pProperties);
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos blockpos = context.getClickedPos();
        BlockState blockstate = level.getBlockState(blockpos);
        // Carts only go onto rails.
        if (!(blockstate.getBlock() instanceof BaseRailBlock)) {
            return InteractionResult.FAIL;
        }
        ItemStack itemstack = context.getItemInHand();
        if (!level.isClientSide()) {
            // Centred on the rail, just above its base.
            Minecart minecart = new Minecart(level, blockpos.getX() + 0.5, blockpos.getY() + 0.0625, blockpos.getZ() + 0.5);
            // Tier 0 gives FFF_speed1 and tier 2 gives FFF_speed3.
            int speed = 1 + AdvancedItemUtil.getSpecsUpgradeTier(itemstack, "speed");
            minecart.addTag("FFF_speed" + speed);
            Component name = itemstack.get(DataComponents.CUSTOM_NAME);
            if (name != null) {
                minecart.setCustomName(name);
            }
            level.addFreshEntity(minecart);
        }
        itemstack.shrink(1);
        return InteractionResult.SUCCESS;
    }

    @Override
    public Map<String, Item> getTierMap() {
        Map<String, Item> map = new HashMap<>();
        map.put("speed", ModItems.IRON_ALLOY.get());
        return map;
    }

    @Override
    public Map<String, Integer> getMaxTierMap() {
        Map<String, Integer> map = new HashMap<>();
        // Tier 2 is the FFF_speed3 cart.
        map.put("speed", 2);
        return map;
    }
}
