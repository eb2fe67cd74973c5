package brivavia.features.item.custom;

import brivavia.features.util.ModTags;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Tier;

/**
 * Digs the blocks in MINEABLE_WITH_ADZE at the speed of its tier.
 */
public class AdzeItem extends DiggerItem {
    public AdzeItem(Tier pTier, Properties pProperties) {
        super(pTier, ModTags.Blocks.MINEABLE_WITH_ADZE, pProperties);
    }
}
