// Stand-in for Minecraft's IntegerProperty: holds only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    protected IntegerProperty(String name) {
        super(name);
    }

    public static IntegerProperty create(String name, int min, int max) {
        return new IntegerProperty(name);
    }
}
