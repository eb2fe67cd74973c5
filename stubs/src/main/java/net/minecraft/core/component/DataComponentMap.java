// Stand-in for Minecraft's DataComponentMap: holds only what the mod calls.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * An interface in Minecraft; here a record over a copied map.
 */
public record DataComponentMap(Map<DataComponentType<?>, Object> values) {
    public static final DataComponentMap EMPTY = new DataComponentMap(Map.of());

    public DataComponentMap {
        values = new LinkedHashMap<>(values);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) values.get(type);
    }

    public boolean has(DataComponentType<?> type) {
        return values.containsKey(type);
    }

    public Set<DataComponentType<?>> keySet() {
        return values.keySet();
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }
}
