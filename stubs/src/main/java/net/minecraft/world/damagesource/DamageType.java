// Stand-in for Minecraft's DamageType: holds only what the mod calls.
package net.minecraft.world.damagesource;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceLocation;

public record DamageType(String msgId, float exhaustion) {
    // The registry's loader: data/NS/damage_type/PATH.json {"message_id": ..., "exhaustion": ...}, or null.
    public static DamageType load(ResourceLocation id) {
        JsonElement json = DataFiles.read("data/" + id.getNamespace() + "/damage_type/" + id.getPath() + ".json");
        if (json == null) {
            return null;
        }
        JsonObject obj = json.getAsJsonObject();
        float exhaustion = obj.has("exhaustion") ? obj.get("exhaustion").getAsFloat() : 0.0F;
        return new DamageType(obj.get("message_id").getAsString(), exhaustion);
    }
}
