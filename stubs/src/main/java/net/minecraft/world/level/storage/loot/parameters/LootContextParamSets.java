// Stand-in for Minecraft's LootContextParamSets: holds only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSets {
    public static final LootContextParamSet PIGLIN_BARTER = new LootContextParamSet();
}
