// Stand-in for Minecraft's HolderLookup: holds only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup {
    interface Provider {
        <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> key);
    }

    interface RegistryLookup<T> {
        Holder.Reference<T> getOrThrow(ResourceKey<T> key);
    }
}
