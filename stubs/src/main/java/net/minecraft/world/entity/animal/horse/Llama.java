// Stand-in for Minecraft's Llama: holds only what the mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Llama extends AbstractChestedHorse {
    private int strength = 3;

    public Llama(EntityType<? extends Llama> type, Level level) {
        super(type, level);
    }

    public int getStrength() {
        return strength;
    }

    public void setStrength(int strength) {
        this.strength = Math.max(1, Math.min(5, strength));
    }

    @Override
    public int getInventoryColumns() {
        return hasChest() ? strength : 0;
    }

    @Override
    public boolean canWearBodyArmor() {
        return true;
    }

    @Override
    public boolean isSaddleable() {
        return false;
    }
}
