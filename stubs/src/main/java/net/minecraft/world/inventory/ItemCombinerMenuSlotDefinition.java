// Stand-in for Minecraft's ItemCombinerMenuSlotDefinition: holds only what the mod calls.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.ItemStack;

public class ItemCombinerMenuSlotDefinition {
    final List<Predicate<ItemStack>> inputs = new ArrayList<>();

    public static ItemCombinerMenuSlotDefinition create() {
        return new ItemCombinerMenuSlotDefinition();
    }

    /**
     * Index and position are ignored; only the placement test is kept, in call order.
     */
    public ItemCombinerMenuSlotDefinition withSlot(int index, int x, int y, Predicate<ItemStack> mayPlace) {
        inputs.add(mayPlace);
        return this;
    }

    public ItemCombinerMenuSlotDefinition withResultSlot(int index, int x, int y) {
        return this;
    }

    public ItemCombinerMenuSlotDefinition build() {
        return this;
    }
}
