// Stand-in for Minecraft's Registry: holds only what the mod calls.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Stream;

public class Registry<T> implements Iterable<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<ResourceLocation, Set<T>> tags = new HashMap<>();
    private Function<ResourceLocation, T> dataLoader;

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    public Holder.Reference<T> register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in " + key.location());
        }
        Holder.Reference<T> ref = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        tags.clear();
        return ref;
    }

    // Datapack registries (damage types, enchantments) read their entries when first asked.
    public void setDataLoader(Function<ResourceLocation, T> loader) {
        this.dataLoader = loader;
    }

    private Holder.Reference<T> find(ResourceLocation id) {
        Holder.Reference<T> ref = byId.get(id);
        if (ref == null && dataLoader != null) {
            T value = dataLoader.apply(id);
            if (value != null) {
                ref = register(id, value);
            }
        }
        return ref;
    }

    public T get(ResourceLocation id) {
        Holder.Reference<T> ref = find(id);
        return ref == null ? null : ref.value;
    }

    public boolean containsKey(ResourceLocation id) {
        return find(id) != null;
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(find(key.location()));
    }

    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key " + key));
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref != null ? ref : Holder.direct(value);
    }

    public Holder.Reference<T> holderOf(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        if (ref == null) {
            throw new IllegalStateException("Not registered in " + key.location() + ": " + value);
        }
        return ref;
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public int size() {
        return byId.size();
    }

    public Stream<T> stream() {
        return byId.values().stream().map(r -> r.value);
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    public Codec<T> byNameCodec() {
        return Codec.of(v -> getKey(v).toString(), t -> {
            T value = get(ResourceLocation.parse((String) t));
            if (value == null) {
                throw new IllegalArgumentException("Unknown id " + t + " in " + key.location());
            }
            return value;
        });
    }

    public boolean isTagged(TagKey<T> tag, T value) {
        return getTagValues(tag).contains(value);
    }

    public Set<T> getTagValues(TagKey<T> tag) {
        Set<T> values = tags.get(tag.location());
        if (values == null) {
            values = new LinkedHashSet<>();
            resolve(tag.location(), values, new ArrayList<>());
            tags.put(tag.location(), values);
        }
        return values;
    }

    // data/NS/tags/FOLDER/PATH.json, every copy on the classpath, "#ns:tag" entries followed.
    private void resolve(ResourceLocation tag, Set<T> out, List<ResourceLocation> seen) {
        if (seen.contains(tag)) {
            return;
        }
        seen.add(tag);
        ResourceLocation reg = key.location();
        String folder = reg.getNamespace().equals("minecraft") ? reg.getPath() : reg.getNamespace() + "/" + reg.getPath();
        for (JsonElement file : DataFiles.readAll("data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json")) {
            JsonObject obj = file.getAsJsonObject();
            if (obj.has("replace") && obj.get("replace").getAsBoolean()) {
                out.clear();
            }
            for (JsonElement e : obj.getAsJsonArray("values")) {
                String id = e.isJsonObject() ? e.getAsJsonObject().get("id").getAsString() : e.getAsString();
                if (id.startsWith("#")) {
                    resolve(ResourceLocation.parse(id.substring(1)), out, seen);
                } else {
                    T value = get(ResourceLocation.parse(id));
                    if (value != null) {
                        out.add(value);
                    }
                }
            }
        }
    }
}
