// Stand-in for Minecraft's FoodProperties: holds only what the mod calls.
package net.minecraft.world.food;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;

public record FoodProperties(int nutrition, float saturation, boolean canAlwaysEat) {
    // {nutrition, saturation, can_always_eat}
    public static final Codec<FoodProperties> CODEC = Codec.of(food -> {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("nutrition", food.nutrition);
        out.put("saturation", food.saturation);
        out.put("can_always_eat", food.canAlwaysEat);
        return out;
    }, tree -> {
        Map<?, ?> map = (Map<?, ?>) tree;
        return new FoodProperties(((Number) map.get("nutrition")).intValue(), ((Number) map.get("saturation")).floatValue(),
                Boolean.TRUE.equals(map.get("can_always_eat")));
    });
}
