// Stand-in for DataFixerUpper's MapCodec: holds only what the mod calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<T> {
    public abstract T decode(Map<String, Object> map);

    public abstract void encode(T value, Map<String, Object> out);

    @SuppressWarnings("unchecked")
    public Codec<T> codec() {
        return Codec.of(v -> {
            Map<String, Object> out = new LinkedHashMap<>();
            encode(v, out);
            return out;
        }, t -> decode((Map<String, Object>) t));
    }

    public <O> RecordCodecBuilder<O, T> forGetter(Function<O, T> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
