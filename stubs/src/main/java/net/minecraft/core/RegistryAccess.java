// Stand-in for Minecraft's RegistryAccess: holds only what the mod calls.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    // The one access of the host, over BuiltInRegistries (datapack registries included).
    RegistryAccess HOST = new RegistryAccess() {
        @SuppressWarnings("unchecked")
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            Registry<?> registry = BuiltInRegistries.get(key);
            if (registry == null) {
                throw new IllegalStateException("Missing registry " + key.location());
            }
            return (HolderLookup.RegistryLookup<T>) registry;
        }
    };
}
