// Stand-in for Minecraft's SynchedEntityData: holds only what the mod calls.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) {
        this.values = values;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        // Ids come from one global counter and the owner is ignored, unlike Minecraft, which
        // numbers them per entity class hierarchy.
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return (T) values.get(accessor.id());
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        values.put(accessor.id(), value);
    }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();

        public Builder(Object owner) {
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            values.put(accessor.id(), value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(values);
        }
    }
}
