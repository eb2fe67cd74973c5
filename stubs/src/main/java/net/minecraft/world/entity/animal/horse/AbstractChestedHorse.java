// Stand-in for Minecraft's AbstractChestedHorse: holds only what the mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class AbstractChestedHorse extends AbstractHorse {
    private boolean chest;

    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) {
        super(type, level);
    }

    public boolean hasChest() {
        return chest;
    }

    // Host action: put a chest on.

    @Override
    public int getInventoryColumns() {
        return chest ? 5 : 0;
    }
}
