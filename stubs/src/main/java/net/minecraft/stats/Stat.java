// Stand-in for Minecraft's Stat: holds only what the host's statistics need.
package net.minecraft.stats;

public record Stat<T>(StatType<T> type, T value) {
}
