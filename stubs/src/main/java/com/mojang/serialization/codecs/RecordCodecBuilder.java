// Stand-in for DataFixerUpper's RecordCodecBuilder: holds only what the mod calls.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> {
    final MapCodec<F> codec;
    final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<O>> builder) {
        App<O> app = builder.apply(new Instance<>());
        return new MapCodec<>() {
            public O decode(Map<String, Object> map) {
                return app.decode(map);
            }

            public void encode(O value, Map<String, Object> out) {
                app.encode(value, out);
            }
        };
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<O>> builder) {
        return mapCodec(builder).codec();
    }

    void put(O value, Map<String, Object> out) {
        codec.encode(getter.apply(value), out);
    }

    public interface App<O> {
        O decode(Map<String, Object> map);

        void encode(O value, Map<String, Object> out);
    }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                                              RecordCodecBuilder<O, C> c) {
            return new P3<>(a, b, c);
        }
    }

    public static final class P1<O, A> {
        private final RecordCodecBuilder<O, A> a;

        public P1(RecordCodecBuilder<O, A> a) {
            this.a = a;
        }

        public <B> P2<O, A, B> and(RecordCodecBuilder<O, B> b) {
            return new P2<>(a, b);
        }

        public App<O> apply(Instance<O> inst, Function<A, O> f) {
            return new App<>() {
                public O decode(Map<String, Object> map) {
                    return f.apply(a.codec.decode(map));
                }

                public void encode(O value, Map<String, Object> out) {
                    a.put(value, out);
                }
            };
        }
    }

    public static final class P2<O, A, B> {
        private final RecordCodecBuilder<O, A> a;
        private final RecordCodecBuilder<O, B> b;

        public P2(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            this.a = a;
            this.b = b;
        }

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

    public static final class P3<O, A, B, C> {
        private final RecordCodecBuilder<O, A> a;
        private final RecordCodecBuilder<O, B> b;
        private final RecordCodecBuilder<O, C> c;

        public P3(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }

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
