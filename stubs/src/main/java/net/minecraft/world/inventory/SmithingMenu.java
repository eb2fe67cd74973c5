// Stand-in for Minecraft's SmithingMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

// Menu slots: 0 template, 1 base, 2 addition, 3 result, 4-30 main inventory, 31-39 hotbar.
public class SmithingMenu extends ItemCombinerMenu {
    public SmithingMenu(int containerId, Inventory inventory) {
        this(containerId, inventory, ContainerLevelAccess.NULL);
    }

    public SmithingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(null, containerId, inventory, access);
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(new Slot(inventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(new Slot(inventory, col, 8 + col * 18, 142));
        }
    }

    @Override
    protected ItemCombinerMenuSlotDefinition createInputSlotDefinitions() {
        return ItemCombinerMenuSlotDefinition.create()
                .withSlot(0, 8, 48, stack -> SmithingTransformRecipe.all().stream().anyMatch(r -> r.isTemplateIngredient(stack)))
                .withSlot(1, 26, 48, stack -> SmithingTransformRecipe.all().stream().anyMatch(r -> r.isBaseIngredient(stack)))
                .withSlot(2, 44, 48, stack -> SmithingTransformRecipe.all().stream().anyMatch(r -> r.isAdditionIngredient(stack)))
                .withResultSlot(3, 98, 48)
                .build();
    }

    @Override
    protected boolean isValidBlock(BlockState state) {
        return state.is(Blocks.SMITHING_TABLE);
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasStack) {
        return hasStack;
    }

    @Override
    protected void onTake(Player player, ItemStack stack) {
        for (int i = 0; i < 3; i++) {
            ItemStack input = inputSlots.getItem(i);
            if (!input.isEmpty()) {
                input.shrink(1);
                inputSlots.setItem(i, input);
            }
        }
        access.execute((level, pos) -> level.levelEvent(1044, pos, 0));
    }

    @Override
    public void createResult() {
        List<ItemStack> items = getRelevantItems();
        ItemStack result = ItemStack.EMPTY;
        for (SmithingTransformRecipe recipe : SmithingTransformRecipe.all()) {
            if (recipe.matches(items.get(0), items.get(1), items.get(2))) {
                result = recipe.assemble(items.get(1));
                break;
            }
        }
        resultSlots.setItem(0, result);
    }

    protected List<ItemStack> getRelevantItems() {
        return List.of(inputSlots.getItem(0), inputSlots.getItem(1), inputSlots.getItem(2));
    }

    // The stand-in moves nothing on shift-click.
    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }
}
