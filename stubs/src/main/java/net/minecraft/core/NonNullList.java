// Stand-in for Minecraft's NonNullList: holds only what the mod calls.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;

public class NonNullList<E> extends ArrayList<E> {
    private final E defaultValue;

    private NonNullList(E defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static <E> NonNullList<E> create() {
        return new NonNullList<>(null);
    }

    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        NonNullList<E> list = new NonNullList<>(defaultValue);
        list.addAll(Collections.nCopies(size, defaultValue));
        return list;
    }

    // A fixed-size list keeps its size: every slot goes back to the default.
    @Override
    public void clear() {
        if (defaultValue == null) {
            super.clear();
        } else {
            Collections.fill(this, defaultValue);
        }
    }
}
