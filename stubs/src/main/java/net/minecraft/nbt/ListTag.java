// Stand-in for Minecraft's ListTag: holds only what the host's item saving calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Object> values = new ArrayList<>();

    public boolean add(Tag tag) {
        return values.add(tag);
    }

    public Tag get(int index) {
        return values.get(index) instanceof Tag t ? t : null;
    }

    public CompoundTag getCompound(int index) {
        return values.get(index) instanceof CompoundTag c ? c : new CompoundTag();
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public ListTag copy() {
        ListTag out = new ListTag();
        values.forEach(v -> out.values.add(CompoundTag.copyValue(v)));
        return out;
    }

    @Override
    public List<Object> toTree() {
        List<Object> out = new ArrayList<>();
        values.forEach(v -> out.add(CompoundTag.treeOf(v)));
        return out;
    }

    public static ListTag fromTree(List<?> tree) {
        ListTag out = new ListTag();
        tree.forEach(v -> out.values.add(CompoundTag.valueOf(v)));
        return out;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ListTag l && l.toTree().equals(toTree());
    }

    @Override
    public int hashCode() {
        return toTree().hashCode();
    }
}
