package brivavia.features.item.custom;

import brivavia.features.util.ModTags;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Tier;

/**
 * Digs the blocks in MINEABLE_WITH_MATTOCK at the speed of its tier.
 */
public class MattockItem extends DiggerItem {
    public MattockItem(Tier pTier, Properties pProperties) {
        super(pTier, ModTags.Blocks.MINEABLE_WITH_MATTOCK, pProperties);
    }
}
