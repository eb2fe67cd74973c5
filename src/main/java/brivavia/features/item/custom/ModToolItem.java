package brivavia.features.item.custom;

import net.minecraft.world.item.Item;

/**
 * The tinker station's tool. Its tier must reach a module's tier to apply that module.
 */
public class ModToolItem extends Item {
    private final int tier;

    public ModToolItem(int tier, Properties pProperties) {
        super(pProperties);
        this.tier = tier;
    }

    public int getTier() {
        return tier;
    }
}
