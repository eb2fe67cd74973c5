// Stand-in for Minecraft's EnumProperty: holds only what the mod calls.
package net.minecraft.world.level.block.state.properties;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name) {
        super(name);
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name);
    }
}
