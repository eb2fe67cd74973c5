// Stand-in for Minecraft's Enchantment: holds only what the mod calls.
package net.minecraft.world.item.enchantment;

import com.google.gson.JsonElement;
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

    // Host: the registry's data loader, reading max_level from data/NS/enchantment/PATH.json.
    public static Enchantment load(ResourceLocation id) {
        JsonElement json = DataFiles.read("data/" + id.getNamespace() + "/enchantment/" + id.getPath() + ".json");
        return json == null ? null : new Enchantment(json.getAsJsonObject().get("max_level").getAsInt());
    }
}
