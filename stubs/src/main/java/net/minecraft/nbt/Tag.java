// Stand-in for Minecraft's Tag: holds only what the mod calls.
package net.minecraft.nbt;

public interface Tag {
    int TAG_BYTE = 1;
    int TAG_INT = 3;
    int TAG_STRING = 8;
    int TAG_LIST = 9;
    int TAG_COMPOUND = 10;

    Tag copy();

    // Host: the plain codec tree of this tag.
    Object toTree();
}
