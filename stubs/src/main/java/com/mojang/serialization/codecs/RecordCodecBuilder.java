// Stand-in for DataFixerUpper's RecordCodecBuilder: holds only what the mod calls.
package com.mojang.serialization.codecs;

import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> codec, Function<O, F> getter) {
    /**
     * This builder applies only groups of two or three fields, while DataFixerUpper applies groups
     * of one up to sixteen.
     */
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<O>> builder) {
        return builder.apply(new Instance<>());
    }

    void put(O value, Map<String, Object> out) {
        codec.encode(getter.apply(value), out);
    }

    public abstract static class App<O> extends MapCodec<O> {
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a);
        }
    }

    public record P1<O, A>(RecordCodecBuilder<O, A> a) {
        public <B> P2<O, A, B> and(RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public <C> P3<O, A, B, C> and(RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }

        public App<O> apply(Instance<O> inst, BiFunction<A, B, O> f) {
            return new App<>() {
                public O decode(Map<String, Object> map) {
                    return f.apply(a.codec.decode(map), b.codec.decode(map));
                }

                public void encode(O value, Map<String, Object> out) {
                    a.put(value, out);
                    b.put(value, out);
                }
            };
        }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public App<O> apply(Instance<O> inst, Function3<A, B, C, O> f) {
            return new App<>() {
                public O decode(Map<String, Object> map) {
                    return f.apply(a.codec.decode(map), b.codec.decode(map), c.codec.decode(map));
                }

                public void encode(O value, Map<String, Object> out) {
                    a.put(value, out);
                    b.put(value, out);
                    c.put(value, out);
                }
            };
        }
    }
}
