// Stand-in for NeoForge's DeferredHolder: holds only what the mod calls.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    protected DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
        return new DeferredHolder<>(key);
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry entry not bound yet: " + key.location());
        }
        return value;
    }

    public T value() {
        return get();
    }

    public ResourceLocation getId() {
        return key.location();
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    public boolean isBound() {
        return value != null;
    }

    // Host: DeferredRegister binds the holder once its value is in the registry.
    @SuppressWarnings("unchecked")
    void bind(R registered) {
        this.value = (T) registered;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DeferredHolder<?, ?> other && other.key.location().equals(key.location());
    }

    @Override
    public int hashCode() {
        return key.location().hashCode();
    }

    @Override
    public String toString() {
        return "DeferredHolder{" + key.location() + "}";
    }
}
