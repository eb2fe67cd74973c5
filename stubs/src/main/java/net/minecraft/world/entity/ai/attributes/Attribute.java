// Stand-in for Minecraft's Attribute: holds only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) {
}
