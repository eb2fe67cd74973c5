// Stand-in for Minecraft's ListTag: holds only what the host's item saving calls.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag implements Tag {
    private final List<Object> values = new ArrayList<>();

    public boolean add(Tag tag) {
        return values.add(tag);
    }

    public CompoundTag getCompound(int index) {
        // An index out of range or a non-compound element throws here, whereas Minecraft returns
        // an empty CompoundTag.
        return (CompoundTag) values.get(index);
    }

    public int size() {
        return values.size();
    }

    public boolean isEmpty() {
        return values.isEmpty();
    }

    @Override
    public ListTag copy() {
        return fromTree(toTree());
    }

    @Override
    public List<Object> toTree() {
        return values.stream().map(v -> v instanceof Tag t ? t.toTree() : v).toList();
    }

    static ListTag fromTree(List<?> tree) {
        ListTag out = new ListTag();
        tree.forEach(v -> out.values.add(CompoundTag.valueOf(v)));
        return out;
    }
}
