// Stand-in for DataFixerUpper's Codec: holds only what the mod calls.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<T> {
    /**
     * Here codecs work on plain maps, lists and values and fail by throwing, while DataFixerUpper
     * encodes through DynamicOps and returns DataResult.
     */
    Object encode(T value);

    T decode(Object tree);

    Codec<Integer> INT = of(v -> v, t -> ((Number) t).intValue());
    Codec<Float> FLOAT = of(v -> v, t -> ((Number) t).floatValue());
    Codec<Boolean> BOOL = of(v -> v, t -> (Boolean) t);
    Codec<String> STRING = of(v -> v, t -> (String) t);

    static <T> Codec<T> of(Function<T, Object> enc, Function<Object, T> dec) {
        return new Codec<>() {
            public Object encode(T value) {
                return enc.apply(value);
            }

            public T decode(Object tree) {
                return dec.apply(tree);
            }
        };
    }

    default MapCodec<T> fieldOf(String name) {
        return new MapCodec<>() {
            public T decode(Map<String, Object> map) {
                return Codec.this.decode(map.get(name));
            }

            public void encode(T value, Map<String, Object> out) {
                out.put(name, Codec.this.encode(value));
            }
        };
    }

    default MapCodec<Optional<T>> optionalFieldOf(String name) {
        return new MapCodec<>() {
            public Optional<T> decode(Map<String, Object> map) {
                return Optional.ofNullable(map.get(name)).map(Codec.this::decode);
            }

            public void encode(Optional<T> value, Map<String, Object> out) {
                value.ifPresent(v -> out.put(name, Codec.this.encode(v)));
            }
        };
    }

    default <S> Codec<S> xmap(Function<T, S> to, Function<S, T> from) {
        return of(s -> encode(from.apply(s)), t -> to.apply(decode(t)));
    }

    default Codec<List<T>> listOf() {
        return of(list -> list.stream().map(this::encode).toList(), t -> ((List<?>) t).stream().map(this::decode).toList());
    }
}
