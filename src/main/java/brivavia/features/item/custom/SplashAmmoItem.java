package brivavia.features.item.custom;

import net.minecraft.world.item.Item;

/**
 * Ammo spent when an advanced potion is thrown. Linger ammo makes the throw lingering.
 */
public class SplashAmmoItem extends Item {
    private final boolean linger;

    public SplashAmmoItem(boolean linger, Properties pProperties) {
        super(pProperties);
        this.linger = linger;
    }

    public boolean isLinger() {
        return linger;
    }
}
