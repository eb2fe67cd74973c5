// Stand-in for Minecraft's DamageType: holds only what the mod calls.
package net.minecraft.world.damagesource;

import com.google.gson.JsonElement;

import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceLocation;

public record DamageType(String msgId) {
    // The registry's loader: data/NS/damage_type/PATH.json {"message_id": ...}, or null.
    public static DamageType load(ResourceLocation id) {
        JsonElement json = DataFiles.read("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
        return json == null ? null : new DamageType(json.getAsJsonObject().get("message_id").getAsString());
    }
}
