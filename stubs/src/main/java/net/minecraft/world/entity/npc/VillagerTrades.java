// Stand-in for Minecraft's VillagerTrades: holds only what the mod calls.
package net.minecraft.world.entity.npc;

import javax.annotation.Nullable;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.trading.MerchantOffer;

public class VillagerTrades {
    @FunctionalInterface
    public interface ItemListing {
        @Nullable
        MerchantOffer getOffer(Entity trader, RandomSource random);
    }
}
