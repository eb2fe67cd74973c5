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
            ItemStack stack = items.get(i);
            if (!stack.isEmpty()) {
                CompoundTag saved = (CompoundTag) stack.save(registries);
                saved.putInt("Slot", i);
                list.add(saved);
            }
        }
        if (!list.isEmpty() || alwaysPutTag) {
            tag.put("Items", list);
        }
        return tag;
    }

    public static void loadAllItems(CompoundTag tag, NonNullList<ItemStack> items, HolderLookup.Provider registries) {
        ListTag list = tag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag saved = list.getCompound(i);
            int index = saved.getInt("Slot");
            if (index >= 0 && index < items.size()) {
                items.set(index, ItemStack.parse(registries, saved).orElse(ItemStack.EMPTY));
            }
        }
    }
}
