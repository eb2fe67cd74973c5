// Stand-in for Minecraft's LevelEvent: holds only what the mod calls.
package net.minecraft.world.level.block;

public class LevelEvent {
    public static final int SOUND_SMITHING_TABLE_USED = 1044;
}
