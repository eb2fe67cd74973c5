// Stand-in for Minecraft's FireBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

public class FireBlock extends BaseFireBlock {
    public FireBlock(Properties properties) {
        super(properties);
    }
}
