// Stand-in for Minecraft's RegistryAccess: holds only what the mod calls.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
    /**
     * Not in Minecraft: looks registries up through BuiltInRegistries.
     */
    RegistryAccess HOST = new RegistryAccess() {
        @SuppressWarnings("unchecked")
        public <T> HolderLookup.RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key) {
            return (HolderLookup.RegistryLookup<T>) BuiltInRegistries.get(key);
        }
    };
}
