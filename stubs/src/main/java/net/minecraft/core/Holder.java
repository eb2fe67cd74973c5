// Stand-in for Minecraft's Holder: holds only what the mod calls.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.Optional;

public interface Holder<T> {
    T value();

    Optional<ResourceKey<T>> unwrapKey();

    default boolean is(ResourceKey<T> key) {
        return unwrapKey().equals(Optional.of(key));
    }

    default boolean is(TagKey<T> tag) {
        return false;
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.empty();
        }
    }

    record Reference<T>(Registry<T> owner, ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public boolean is(TagKey<T> tag) {
            // Reads the tag files on each call, where Minecraft checks the tags bound to the
            // holder at load.
            return owner.isTagged(tag, value);
        }

        public Optional<ResourceKey<T>> unwrapKey() {
            return Optional.of(key);
        }
    }
}
