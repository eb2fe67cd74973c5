// Stand-in for Minecraft's LootContextParam: holds only what the mod calls.
package net.minecraft.world.level.storage.loot.parameters;

public class LootContextParam<T> {
}
