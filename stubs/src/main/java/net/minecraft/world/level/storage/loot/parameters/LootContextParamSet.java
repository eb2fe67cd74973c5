// Stand-in for Minecraft's LootContextParamSet: holds only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParamSet {
}
