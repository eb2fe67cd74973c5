// Stand-in for Minecraft's SoundType: holds only what the mod calls.
package net.minecraft.world.level.block;

public class SoundType {
    public static final SoundType WOOD = new SoundType();
    public static final SoundType METAL = new SoundType();
    public static final SoundType SPONGE = new SoundType();
}
