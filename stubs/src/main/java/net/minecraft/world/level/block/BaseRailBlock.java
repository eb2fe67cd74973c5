// Stand-in for Minecraft's BaseRailBlock: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.block.state.properties.RailShape;

public abstract class BaseRailBlock extends Block {
    protected BaseRailBlock(Properties properties) {
        super(properties);
    }

    public abstract Property<RailShape> getShapeProperty();
}
