// Stand-in for Minecraft's FriendlyByteBuf: holds only what the mod calls.
package net.minecraft.network;

import java.util.ArrayDeque;

public class FriendlyByteBuf {
    // Host: the written values in order; each read takes the oldest.
    private final ArrayDeque<Object> values = new ArrayDeque<>();

    public FriendlyByteBuf writeBoolean(boolean value) {
        values.add(value);
        return this;
    }

    public boolean readBoolean() {
        return (Boolean) values.remove();
    }

    public FriendlyByteBuf writeInt(int value) {
        values.add(value);
        return this;
    }

    public int readInt() {
        return (Integer) values.remove();
    }

    public FriendlyByteBuf writeUtf(String value) {
        values.add(value);
        return this;
    }

    public String readUtf() {
        return (String) values.remove();
    }
}
