// Stand-in for Minecraft's DataComponentPatch: holds only what the mod calls.
package net.minecraft.core.component;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public final class DataComponentPatch {
    public static final DataComponentPatch EMPTY = new DataComponentPatch(Map.of());
    private final Map<DataComponentType<?>, Optional<?>> changes;

    // Host: each type maps to its new value, or to empty for a removed default.
    public DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
        this.changes = Collections.unmodifiableMap(new LinkedHashMap<>(changes));
    }

    public Map<DataComponentType<?>, Optional<?>> changes() {
        return changes;
    }

    public boolean isEmpty() {
        return changes.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataComponentPatch p && p.changes.equals(changes);
    }

    @Override
    public int hashCode() {
        return changes.hashCode();
    }

    @Override
    public String toString() {
        return changes.toString();
    }
}
