// Stand-in for Minecraft's CompoundTag: holds only what the mod calls.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CompoundTag implements Tag {
    @SuppressWarnings("unchecked")
    public static final Codec<CompoundTag> CODEC = Codec.of(CompoundTag::toTree, t -> fromTree((Map<String, Object>) t));
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Tag tag) {
        values.put(key, tag);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag getList(String key, int type) {
        // The type argument is ignored, unlike Minecraft, which returns an empty list when the
        // stored list holds another element type.
        return values.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean contains(String key, int type) {
        // Only the compound type is checked; any other type id just tests the key, unlike
        // Minecraft, which compares the stored tag's type id.
        return type == TAG_COMPOUND ? values.get(key) instanceof CompoundTag : contains(key);
    }

    public void remove(String key) {
        values.remove(key);
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public CompoundTag copy() {
        return fromTree(toTree());
    }

    @Override
    public Map<String, Object> toTree() {
        Map<String, Object> out = new LinkedHashMap<>();
        values.forEach((k, v) -> out.put(k, v instanceof Tag t ? t.toTree() : v));
        return out;
    }

    @SuppressWarnings("unchecked")
    public static CompoundTag fromTree(Map<String, Object> tree) {
        CompoundTag out = new CompoundTag();
        tree.forEach((k, v) -> out.values.put(k, valueOf(v)));
        return out;
    }

    @SuppressWarnings("unchecked")
    static Object valueOf(Object tree) {
        return tree instanceof Map<?, ?> m ? fromTree((Map<String, Object>) m) : tree instanceof List<?> l ? ListTag.fromTree(l) : tree;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.toTree().equals(toTree());
    }

    @Override
    public int hashCode() {
        return toTree().hashCode();
    }
}
