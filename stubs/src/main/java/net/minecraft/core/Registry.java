// Stand-in for Minecraft's Registry: holds only what the mod calls.
package net.minecraft.core;

import com.google.gson.JsonElement;
import com.mojang.serialization.Codec;
import net.minecraft.resources.DataFiles;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

public class Registry<T> implements Iterable<T>, HolderLookup.RegistryLookup<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private Function<ResourceLocation, T> dataLoader;

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * A repeated id silently replaces the earlier entry, where Minecraft's registries reject
     * duplicates.
     */
    public Holder.Reference<T> register(ResourceLocation id, T value) {
        Holder.Reference<T> ref = new Holder.Reference<>(this, ResourceKey.create(key, id), value);
        byId.put(id, ref);
        byValue.put(value, ref);
        return ref;
    }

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
        return ref == null ? null : ref.value();
    }

    /**
     * Gives null for an unknown key instead of throwing as Minecraft does.
     */
    public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
        return find(key.location());
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> ref = byValue.get(value);
        return ref == null ? null : ref.key().location();
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public Iterator<T> iterator() {
        return byId.values().stream().map(Holder.Reference::value).iterator();
    }

    public Codec<T> byNameCodec() {
        return Codec.of(v -> getKey(v).toString(), t -> get(ResourceLocation.parse((String) t)));
    }

    /**
     * Tags come from one file each, reread on every call, not merged over all data packs at load
     * as in Minecraft.
     */
    public boolean isTagged(TagKey<T> tag, T value) {
        Set<T> values = new HashSet<>();
        addTagValues(tag.location(), values);
        return values.contains(value);
    }

    // data/NS/tags/FOLDER/PATH.json, "#ns:tag" entries followed.
    private void addTagValues(ResourceLocation tag, Set<T> out) {
        String folder = key.location().getPath();
        JsonElement file = DataFiles.read("data/" + tag.getNamespace() + "/tags/" + folder + "/" + tag.getPath() + ".json");
        if (file == null) {
            return;
        }
        // Only plain string entries are handled; Minecraft also accepts object entries with an
        // optional flag.
        for (JsonElement e : file.getAsJsonObject().getAsJsonArray("values")) {
            String id = e.getAsString();
            if (id.startsWith("#")) {
                addTagValues(ResourceLocation.parse(id.substring(1)), out);
            } else {
                out.add(get(ResourceLocation.parse(id)));
            }
        }
    }
}
