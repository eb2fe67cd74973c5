// Stand-in for Minecraft's InputConstants: holds only what the mod calls.
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class InputConstants {
    public static final int KEY_H = 72;
    public static final int KEY_GRAVE = 96;
    // Host: keys held down in the client window (the Window stand-in and host actions fill it).
    public static final Set<Integer> PRESSED = ConcurrentHashMap.newKeySet();

    private InputConstants() {
    }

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
