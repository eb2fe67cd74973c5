// Stand-in for Minecraft's EntityDataAccessor: holds only what the mod calls.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
}
