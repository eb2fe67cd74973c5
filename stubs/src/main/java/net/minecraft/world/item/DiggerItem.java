// Stand-in for Minecraft's DiggerItem: holds only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final Tier tier;
    private final TagKey<Block> blocks;

    public DiggerItem(Tier tier, TagKey<Block> blocks, Properties properties) {
        super(properties);
        this.tier = tier;
        this.blocks = blocks;
    }

    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return state.is(blocks) ? tier.getSpeed() : 1.0F;
    }
}
