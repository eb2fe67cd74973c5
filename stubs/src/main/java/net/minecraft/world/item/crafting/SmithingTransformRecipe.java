// Stand-in for Minecraft's SmithingTransformRecipe: holds only what the host's smithing menu needs.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.ItemStack;

public class SmithingTransformRecipe {
    private final JsonObject json;

    private SmithingTransformRecipe(JsonObject json) {
        this.json = json;
    }

    public boolean matches(ItemStack template, ItemStack base, ItemStack addition) {
        return ingredient("template").test(template) && ingredient("base").test(base) && ingredient("addition").test(addition);
    }

    // The result item carries the base's components.
    public ItemStack assemble(ItemStack base) {
        // Always makes a single item of the result id that carries only the base's component
        // patch. The game's recipe takes the count and any components from the recipe's result and
        // lays those components over the base's.
        ItemStack out = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(json.getAsJsonObject("result").get("id").getAsString())));
        out.applyComponents(base.getComponentsPatch());
        return out;
    }

    // An ingredient is {"item": id}, {"tag": id} or a list of these.
    private Predicate<ItemStack> ingredient(String key) {
        JsonElement element = json.get(key);
        Predicate<ItemStack> test = stack -> false;
        for (JsonElement entry : element.isJsonArray() ? element.getAsJsonArray() : List.of(element)) {
            JsonObject object = entry.getAsJsonObject();
            test = test.or(object.has("tag")
                    ? stack -> stack.is(TagKey.create(Registries.ITEM, ResourceLocation.parse(object.get("tag").getAsString())))
                    : stack -> stack.is(BuiltInRegistries.ITEM.get(ResourceLocation.parse(object.get("item").getAsString()))));
        }
        return test.and(stack -> !stack.isEmpty());
    }

    // Host: every minecraft:smithing_transform recipe in data/NS/recipe/*.json on the classpath.
    public static List<SmithingTransformRecipe> all() {
        List<SmithingTransformRecipe> out = new ArrayList<>();
        for (String namespace : DataFiles.children("data")) {
            for (String file : DataFiles.children("data/" + namespace + "/recipe")) {
                JsonObject json = DataFiles.read("data/" + namespace + "/recipe/" + file).getAsJsonObject();
                if (json.get("type").getAsString().equals("minecraft:smithing_transform")) {
                    out.add(new SmithingTransformRecipe(json));
                }
            }
        }
        return out;
    }
}
