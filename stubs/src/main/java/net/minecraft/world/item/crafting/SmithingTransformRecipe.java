// Stand-in for Minecraft's SmithingTransformRecipe: holds only what the mod calls.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SmithingTransformRecipe {
    private static List<SmithingTransformRecipe> loaded;
    final Ingredient template;
    final Ingredient base;
    final Ingredient addition;
    final ItemStack result;

    public SmithingTransformRecipe(Ingredient template, Ingredient base, Ingredient addition, ItemStack result) {
        this.template = template;
        this.base = base;
        this.addition = addition;
        this.result = result;
    }

    public boolean matches(ItemStack templateStack, ItemStack baseStack, ItemStack additionStack) {
        return template.test(templateStack) && base.test(baseStack) && addition.test(additionStack);
    }

    // The result item carries the base's components.
    public ItemStack assemble(ItemStack baseStack) {
        ItemStack out = result.copy();
        out.applyComponents(baseStack.getComponentsPatch());
        return out;
    }

    public boolean isTemplateIngredient(ItemStack stack) {
        return template.test(stack);
    }

    public boolean isBaseIngredient(ItemStack stack) {
        return base.test(stack);
    }

    public boolean isAdditionIngredient(ItemStack stack) {
        return addition.test(stack);
    }

    // Host: every minecraft:smithing_transform recipe in data/NS/recipe/*.json on the classpath.
    public static List<SmithingTransformRecipe> all() {
        if (loaded == null) {
            List<SmithingTransformRecipe> out = new ArrayList<>();
            for (String namespace : DataFiles.children("data")) {
                for (String file : DataFiles.children("data/" + namespace + "/recipe")) {
                    if (!file.endsWith(".json")) {
                        continue;
                    }
                    JsonElement json = DataFiles.read("data/" + namespace + "/recipe/" + file);
                    if (json != null && json.isJsonObject() && ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString())
                            .equals(ResourceLocation.withDefaultNamespace("smithing_transform"))) {
                        out.add(fromJson(json.getAsJsonObject()));
                    }
                }
            }
            loaded = out;
        }
        return loaded;
    }

    private static SmithingTransformRecipe fromJson(JsonObject json) {
        JsonObject result = json.getAsJsonObject("result");
        String id = result.has("id") ? result.get("id").getAsString() : result.get("item").getAsString();
        int count = result.has("count") ? result.get("count").getAsInt() : 1;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(id)), count);
        return new SmithingTransformRecipe(Ingredient.fromJson(json.get("template")), Ingredient.fromJson(json.get("base")),
                Ingredient.fromJson(json.get("addition")), stack);
    }
}
