// Stand-in for Minecraft's ItemCombinerMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ContainerLevelAccess access;
    protected final Player player;
    protected final Container inputSlots;
    protected final ResultContainer resultSlots = new ResultContainer();

    public ItemCombinerMenu(@Nullable MenuType<?> type, int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(type, containerId);
        this.access = access;
        this.player = inventory.player;
        ItemCombinerMenuSlotDefinition definition = createInputSlotDefinitions();
        this.inputSlots = new SimpleContainer(definition.getNumOfInputSlots()) {
            @Override
            public void setChanged() {
                super.setChanged();
                ItemCombinerMenu.this.slotsChanged(this);
            }
        };
        for (ItemCombinerMenuSlotDefinition.SlotDefinition def : definition.getSlots()) {
            addSlot(new Slot(inputSlots, def.slotIndex(), def.x(), def.y()) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    return def.mayPlace().test(stack);
                }
            });
        }
        ItemCombinerMenuSlotDefinition.SlotDefinition result = definition.getResultSlot();
        addSlot(new Slot(resultSlots, 0, result.x(), result.y()) {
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

    protected abstract boolean isValidBlock(BlockState state);

    @Override
    public void slotsChanged(Container container) {
        super.slotsChanged(container);
        if (container == inputSlots) {
            createResult();
        }
    }

    @Override
    public boolean stillValid(Player player) {
        return access.evaluate((level, pos) -> isValidBlock(level.getBlockState(pos)), true);
    }
}
