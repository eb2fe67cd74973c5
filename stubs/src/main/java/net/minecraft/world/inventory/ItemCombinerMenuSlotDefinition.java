// Stand-in for Minecraft's ItemCombinerMenuSlotDefinition: holds only what the mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class ItemCombinerMenuSlotDefinition {
    private final List<SlotDefinition> slots;
    private final SlotDefinition resultSlot;

    ItemCombinerMenuSlotDefinition(List<SlotDefinition> slots, SlotDefinition resultSlot) {
        this.slots = slots;
        this.resultSlot = resultSlot;
    }

    public static Builder create() {
        return new Builder();
    }

    public List<SlotDefinition> getSlots() {
        return slots;
    }

    public SlotDefinition getResultSlot() {
        return resultSlot;
    }

    public int getNumOfInputSlots() {
        return slots.size();
    }

    public record SlotDefinition(int slotIndex, int x, int y, Predicate<ItemStack> mayPlace) {
    }

    public static class Builder {
        private final List<SlotDefinition> slots = new ArrayList<>();
        private SlotDefinition resultSlot = new SlotDefinition(0, 0, 0, stack -> false);

        public Builder withSlot(int index, int x, int y, Predicate<ItemStack> mayPlace) {
            slots.add(new SlotDefinition(index, x, y, mayPlace));
            return this;
        }

        public Builder withResultSlot(int index, int x, int y) {
            resultSlot = new SlotDefinition(index, x, y, stack -> false);
            return this;
        }

        public ItemCombinerMenuSlotDefinition build() {
            return new ItemCombinerMenuSlotDefinition(List.copyOf(slots), resultSlot);
        }
    }
}
