// Stand-in for NeoForge's DeferredHolder: holds only what the mod calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    @Override
    public T get() {
        // This gives null before the register event, while NeoForge throws.
        return value;
    }

    public ResourceLocation getId() {
        return key.location();
    }
}
