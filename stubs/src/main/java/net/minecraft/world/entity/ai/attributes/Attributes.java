// Stand-in for Minecraft's Attributes: holds only what the mod calls.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * These attributes carry only a default, with none of the min/max clamping of Minecraft's ranged
 * attributes.
 */
public class Attributes {
    public static final Holder<Attribute> ARMOR = register("generic.armor", 0.0);
    public static final Holder<Attribute> ARMOR_TOUGHNESS = register("generic.armor_toughness", 0.0);
    public static final Holder<Attribute> MAX_HEALTH = register("generic.max_health", 20.0);
    public static final Holder<Attribute> MOVEMENT_SPEED = register("generic.movement_speed", 0.7);

    private static Holder<Attribute> register(String name, double defaultValue) {
        return BuiltInRegistries.ATTRIBUTE.register(ResourceLocation.withDefaultNamespace(name), new Attribute(defaultValue));
    }
}
