/*
 * An item carrying two fixed integer levels, one for speed and one for jump, set at construction
 * and read only through the getters.
 */
package brivavia.features.item.custom;

import net.minecraft.world.item.Item;

public class HorseshoeItem extends Item {
    private final int levelSpeed;
    private final int levelJump;

    public HorseshoeItem(int levelSpeed, int levelJump, Properties pProperties) {
        super(pProperties);
        this.levelSpeed = levelSpeed;
        this.levelJump = levelJump;
    }

    public int getLevelSpeed() {
        return levelSpeed;
    }

    public int getLevelJump() {
        return levelJump;
    }
}
