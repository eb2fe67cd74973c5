// Stand-in for Minecraft's Util: holds only what the mod calls.
package net.minecraft;

import net.minecraft.resources.ResourceLocation;

public final class Util {
    public static String makeDescriptionId(String type, ResourceLocation id) {
        return type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
}
