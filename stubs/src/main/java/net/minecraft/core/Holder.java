// Stand-in for Minecraft's Holder: holds only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.Optional;

public interface Holder<T> {
    T value();

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().map(key::equals).orElse(false);
    }

    default boolean is(ResourceLocation id) {
        return unwrapKey().map(k -> k.location().equals(id)).orElse(false);
    }

    default boolean is(TagKey<T> tag) {
        return false;
    }

    Optional<ResourceKey<T>> unwrapKey();

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }
    }

    final class Reference<T> implements Holder<T> {
        private final Registry<T> owner;
        private final ResourceKey<T> key;
        T value;

        Reference(Registry<T> owner, ResourceKey<T> key, T value) {
            this.owner = owner;
            this.key = key;
            this.value = value;
        }

        public T value() {
            if (value == null) {
                throw new IllegalStateException("Unbound holder " + key);
            }
            return value;
        }

        public ResourceKey<T> key() {
            return key;
        }

        public boolean isBound() {
            return value != null;
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return owner.isTagged(tag, value());
        }

        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Reference<?> r && r.key.equals(key);
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public String toString() {
            return "Reference{" + key.location() + "}";
        }
    }
}
