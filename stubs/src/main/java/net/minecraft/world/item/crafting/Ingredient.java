// Stand-in for Minecraft's Ingredient: holds only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items = new ArrayList<>();
    private final List<TagKey<Item>> tags = new ArrayList<>();

    // Host: {"item": id}, {"tag": id} or a list of these.
    public static Ingredient fromJson(JsonElement json) {
        Ingredient ingredient = new Ingredient();
        List<JsonElement> entries = new ArrayList<>();
        if (json.isJsonArray()) {
            json.getAsJsonArray().forEach(entries::add);
        } else {
            entries.add(json);
        }
        for (JsonElement entry : entries) {
            JsonObject object = entry.getAsJsonObject();
            if (object.has("tag")) {
                ingredient.tags.add(TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString())));
            } else {
                ingredient.items.add(BuiltInRegistries.ITEM.get(ResourceLocation.parse(object.get("item").getAsString())));
            }
        }
        return ingredient;
    }

    @Override
    public boolean test(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        if (items.contains(stack.getItem())) {
            return true;
        }
        for (TagKey<Item> tag : tags) {
            if (stack.is(tag)) {
                return true;
            }
        }
        return false;
    }
}
