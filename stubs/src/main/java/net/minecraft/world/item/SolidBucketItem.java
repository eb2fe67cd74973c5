// Stand-in for Minecraft's SolidBucketItem: holds only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;

public class SolidBucketItem extends BlockItem {
    public SolidBucketItem(Block block, Properties properties) {
        super(block, properties);
    }

    // Placing the block leaves an empty bucket in the hand.
    @Override
    public InteractionResult useOn(UseOnContext context) {
        InteractionResult result = super.useOn(context);
        Player player = context.getPlayer();
        if (result.consumesAction() && player != null && !player.getAbilities().instabuild) {
            player.setItemInHand(context.getHand(), new ItemStack(Items.BUCKET));
        }
        return result;
    }
}
