// Stand-in for Minecraft's FoodProperties: holds only what the mod calls.
package net.minecraft.world.food;

import java.util.List;

import com.mojang.serialization.Codec;

public record FoodProperties(int nutrition, float saturation) {
    // [nutrition, saturation]
    public static final Codec<FoodProperties> CODEC = Codec.of(food -> List.of(food.nutrition, food.saturation),
            tree -> new FoodProperties(((Number) ((List<?>) tree).get(0)).intValue(), ((Number) ((List<?>) tree).get(1)).floatValue()));
}
