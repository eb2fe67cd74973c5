// Stand-in for Minecraft's EntityModelSet: holds only what the mod calls.
package net.minecraft.client.model.geom;

public class EntityModelSet {
}
