// Stand-in for Minecraft's Enchantment: holds only what the mod calls.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceLocation;

public class Enchantment {
    private final int maxLevel;

    public Enchantment(int maxLevel) {
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    // Host: the registry's data loader, reading data/NS/enchantment/PATH.json (max_level); null if absent.
    public static Enchantment load(ResourceLocation id) {
        JsonElement json = DataFiles.read("data/" + id.getNamespace() + "/enchantment/" + id.getPath() + ".json");
        if (json == null) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        return new Enchantment(object.has("max_level") ? object.get("max_level").getAsInt() : 1);
    }
}
