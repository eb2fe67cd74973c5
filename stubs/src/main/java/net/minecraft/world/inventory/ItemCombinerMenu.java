// Stand-in for Minecraft's ItemCombinerMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ContainerLevelAccess access;
    protected final Container inputSlots;
    protected final ResultContainer resultSlots = new ResultContainer();

    public ItemCombinerMenu(@Nullable MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(type, containerId);
        this.access = access;
        List<Predicate<ItemStack>> inputs = createInputSlotDefinitions().inputs;
        // Any change to the inputs rebuilds the result directly; Minecraft goes through
        // slotsChanged instead.
        this.inputSlots = new SimpleContainer(inputs.size()) {
            @Override
            public void setChanged() {
                createResult();
            }
        };
        for (int i = 0; i < inputs.size(); i++) {
            Predicate<ItemStack> mayPlace = inputs.get(i);
            addSlot(new Slot(inputSlots, i, 0, 0) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return mayPlace.test(stack);
                }
            });
        }
        // No player inventory slots are added here, unlike Minecraft's constructor, so
        // SmithingMenu adds them itself.
        addSlot(new Slot(resultSlots, 0, 0, 0) {
            @Override
            public boolean mayPlace(ItemStack stack) {
                return false;
            }

            @Override
            public boolean mayPickup(Player player) {
                return ItemCombinerMenu.this.mayPickup(player, hasItem());
            }

            @Override
            public void onTake(Player player, ItemStack stack) {
                ItemCombinerMenu.this.onTake(player, stack);
            }
        });
    }

    public abstract void createResult();

    protected abstract ItemCombinerMenuSlotDefinition createInputSlotDefinitions();

    protected abstract boolean mayPickup(Player player, boolean hasStack);

    protected abstract void onTake(Player player, ItemStack stack);
}
