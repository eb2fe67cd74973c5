// Stand-in for Minecraft's InputConstants: holds only what the mod calls.
package com.mojang.blaze3d.platform;

import java.util.HashSet;
import java.util.Set;

public final class InputConstants {
    public static final int KEY_H = 72;
    public static final int KEY_GRAVE = 96;
    public static final int KEY_LSHIFT = 340;
    // Host: keys held down in the client window.
    public static final Set<Integer> PRESSED = new HashSet<>();

    public static boolean isKeyDown(long window, int key) {
        return PRESSED.contains(key);
    }

    public enum Type {
        KEYSYM;

        public Key getOrCreate(int value) {
            return new Key(this, value);
        }
    }

    public record Key(Type type, int value) {
        public int getValue() {
            return value;
        }
    }
}
