// Stand-in for Minecraft's ContainerHelper: holds only what the mod calls.
package net.minecraft.world;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    public static CompoundTag saveAllItems(CompoundTag tag, NonNullList<ItemStack> items, boolean alwaysPutTag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).isEmpty()) {
                CompoundTag saved = (CompoundTag) items.get(i).save(registries);
                saved.putInt("Slot", i);
                list.add(saved);
            }
        }
        // Unlike Minecraft, this writes Items even when empty, ignoring alwaysPutTag.
        tag.put("Items", list);
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        ListTag list = tag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag saved = list.getCompound(i);
            // Unlike Minecraft, an out-of-range slot is not skipped here.
            items.set(saved.getInt("Slot"), ItemStack.parse(registries, saved).orElse(ItemStack.EMPTY));
        }
    }
}
