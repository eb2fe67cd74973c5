// Stand-in for Minecraft's EntityDataSerializer: holds only what the host's synched data needs.
package net.minecraft.network.syncher;

public final class EntityDataSerializer<T> {
}
