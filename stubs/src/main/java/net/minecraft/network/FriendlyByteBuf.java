// Stand-in for Minecraft's FriendlyByteBuf: holds only what the mod calls.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] bytes = new byte[64];
    private int writerIndex;
    private int readerIndex;

    private void ensure(int n) {
        if (writerIndex + n > bytes.length) {
            bytes = Arrays.copyOf(bytes, Math.max(bytes.length * 2, writerIndex + n));
        }
    }

    private byte next() {
        if (readerIndex >= writerIndex) {
            throw new IndexOutOfBoundsException("Read past the end of the buffer");
        }
        return bytes[readerIndex++];
    }

    private FriendlyByteBuf writeByte(int b) {
        ensure(1);
        bytes[writerIndex++] = (byte) b;
        return this;
    }

    public FriendlyByteBuf writeBoolean(boolean b) {
        return writeByte(b ? 1 : 0);
    }

    public boolean readBoolean() {
        return next() != 0;
    }

    public FriendlyByteBuf writeInt(int v) {
        for (int shift = 24; shift >= 0; shift -= 8) {
            writeByte(v >>> shift);
        }
        return this;
    }

    public int readInt() {
        int v = 0;
        for (int i = 0; i < 4; i++) {
            v = (v << 8) | (next() & 0xFF);
        }
        return v;
    }

    public FriendlyByteBuf writeUtf(String s) {
        byte[] data = s.getBytes(StandardCharsets.UTF_8);
        writeInt(data.length);
        ensure(data.length);
        System.arraycopy(data, 0, bytes, writerIndex, data.length);
        writerIndex += data.length;
        return this;
    }

    public String readUtf() {
        int n = readInt();
        if (n < 0 || readerIndex + n > writerIndex) {
            throw new IndexOutOfBoundsException("Bad string length " + n);
        }
        String s = new String(bytes, readerIndex, n, StandardCharsets.UTF_8);
        readerIndex += n;
        return s;
    }

    public int readableBytes() {
        return writerIndex - readerIndex;
    }
}
