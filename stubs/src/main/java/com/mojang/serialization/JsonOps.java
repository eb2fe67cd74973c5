// Stand-in for DataFixerUpper's JsonOps: host helper turning gson trees into the plain codec tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonOps {
    private JsonOps() {
    }

    public static Object toTree(JsonElement json) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        if (json.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            json.getAsJsonObject().entrySet().forEach(e -> map.put(e.getKey(), toTree(e.getValue())));
            return map;
        }
        if (json.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            json.getAsJsonArray().forEach(e -> list.add(toTree(e)));
            return list;
        }
        JsonPrimitive p = json.getAsJsonPrimitive();
        if (p.isBoolean()) {
            return p.getAsBoolean();
        }
        if (p.isString()) {
            return p.getAsString();
        }
        String s = p.getAsString();
        if (s.contains(".") || s.contains("e") || s.contains("E")) {
            return p.getAsDouble();
        }
        long l = p.getAsLong();
        return l == (int) l ? (Object) (int) l : (Object) l;
    }
}
