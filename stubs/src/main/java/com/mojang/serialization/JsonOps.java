// Stand-in for DataFixerUpper's JsonOps: host helper turning gson trees into the plain codec tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.LinkedHashMap;
import java.util.Map;

public final class JsonOps {
    public static Object toTree(JsonElement json) {
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), toTree(e.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            return json.getAsJsonArray().asList().stream().map(JsonOps::toTree).toList();
        }
        // A JSON null throws here, while the library's JsonOps treats JsonNull as empty.
        JsonPrimitive p = json.getAsJsonPrimitive();
        return p.isBoolean() ? p.getAsBoolean() : p.isString() ? p.getAsString() : p.getAsNumber().doubleValue();
    }
}
