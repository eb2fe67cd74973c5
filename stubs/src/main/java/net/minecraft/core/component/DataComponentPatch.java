// Stand-in for Minecraft's DataComponentPatch: holds only what the mod calls.
package net.minecraft.core.component;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public record DataComponentPatch(Map<DataComponentType<?>, Optional<?>> changes) {
    public DataComponentPatch {
        changes = new LinkedHashMap<>(changes);
    }
}
