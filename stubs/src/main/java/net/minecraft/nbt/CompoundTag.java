// Stand-in for Minecraft's CompoundTag: holds only what the mod calls.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    @SuppressWarnings("unchecked")
    public static final Codec<CompoundTag> CODEC = Codec.of(CompoundTag::toTree, t -> fromTree((Map<String, Object>) t));

    // Values are plain tree values (Number, String, Boolean, List) or nested tags.
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, Tag tag) {
        values.put(key, tag);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public Tag get(String key) {
        return values.get(key) instanceof Tag t ? t : null;
    }

    public int getInt(String key) {
        Object v = values.get(key);
        return v instanceof Number n ? n.intValue() : v instanceof Boolean b ? (b ? 1 : 0) : 0;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public boolean getBoolean(String key) {
        Object v = values.get(key);
        return v instanceof Boolean b ? b : v instanceof Number n && n.intValue() != 0;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public ListTag getList(String key, int type) {
        return values.get(key) instanceof ListTag l ? l : new ListTag();
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public boolean contains(String key, int type) {
        Object v = values.get(key);
        return switch (type) {
            case TAG_COMPOUND -> v instanceof CompoundTag;
            case TAG_LIST -> v instanceof ListTag;
            case TAG_STRING -> v instanceof String;
            case TAG_BYTE -> v instanceof Boolean || v instanceof Byte;
            case TAG_INT -> v instanceof Integer;
            case 99 -> v instanceof Number;
            default -> false;
        };
    }

    public void remove(String key) {
        values.remove(key);
    }

    public Set<String> getAllKeys() {
        return values.keySet();
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag out = new CompoundTag();
        values.forEach((k, v) -> out.values.put(k, copyValue(v)));
        return out;
    }

    @Override
    public Map<String, Object> toTree() {
        Map<String, Object> out = new LinkedHashMap<>();
        values.forEach((k, v) -> out.put(k, treeOf(v)));
        return out;
    }

    @SuppressWarnings("unchecked")
    public static CompoundTag fromTree(Map<String, Object> tree) {
        CompoundTag out = new CompoundTag();
        tree.forEach((k, v) -> out.values.put(k, valueOf(v)));
        return out;
    }

    static Object treeOf(Object v) {
        return v instanceof Tag t ? t.toTree() : v;
    }

    @SuppressWarnings("unchecked")
    static Object valueOf(Object tree) {
        if (tree instanceof Map<?, ?> m) {
            return fromTree((Map<String, Object>) m);
        }
        if (tree instanceof List<?> l) {
            return ListTag.fromTree(l);
        }
        return tree;
    }

    static Object copyValue(Object v) {
        return v instanceof Tag t ? t.copy() : v instanceof List<?> l ? new ArrayList<>(l) : v;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.toTree().equals(toTree());
    }

    @Override
    public int hashCode() {
        return toTree().hashCode();
    }

    @Override
    public String toString() {
        return toTree().toString();
    }
}
