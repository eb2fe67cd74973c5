// Stand-in for Minecraft's LootContextParams: holds only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.entity.Entity;

public class LootContextParams {
    public static final LootContextParam<Entity> THIS_ENTITY = new LootContextParam<>();
}
