// Stand-in for DataFixerUpper's MapCodec: holds only what the mod calls.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<T> {
    public abstract T decode(Map<String, Object> map);

    public abstract void encode(T value, Map<String, Object> out);

    public <O> RecordCodecBuilder<O, T> forGetter(Function<O, T> getter) {
        return new RecordCodecBuilder<>(this, getter);
    }
}
