package brivavia.features.item.custom;

import java.util.Map;

import net.minecraft.world.item.Item;

/**
 * Items whose upgrade tiers are raised on the smithing table. Both maps use the same keys, which
 * are also the keys stored in the UPGRADES component.
 */
public interface TieredUpgradableItem {

    // Upgrade key to the addition item that raises it by one tier.
    Map<String, Item> getTierMap();

    // Upgrade key to the highest tier it can reach.
    Map<String, Integer> getMaxTierMap();
}
