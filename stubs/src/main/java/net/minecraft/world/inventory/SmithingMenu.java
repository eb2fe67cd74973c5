// Stand-in for Minecraft's SmithingMenu: holds only what the mod calls.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.level.block.LevelEvent;

public class SmithingMenu extends ItemCombinerMenu {
    public SmithingMenu(int containerId, Inventory inventory, ContainerLevelAccess access) {
        super(null, containerId, inventory, access);
        addInventorySlots(inventory);
    }

    @Override
    protected ItemCombinerMenuSlotDefinition createInputSlotDefinitions() {
        return ItemCombinerMenuSlotDefinition.create().withSlot(0, 8, 48, stack -> true).withSlot(1, 26, 48, stack -> true)
                .withSlot(2, 44, 48, stack -> true).withResultSlot(3, 98, 48).build();
    }

    @Override
    protected boolean mayPickup(Player player, boolean hasStack) {
        // Any result may be taken; Minecraft also requires the selected recipe to still match the
        // inputs.
        return hasStack;
    }

    @Override
    protected void onTake(Player player, ItemStack stack) {
        // Only shrinks the inputs and plays the sound; Minecraft also awards the recipe and calls
        // onCraftedBy.
        for (int i = 0; i < 3; i++) {
            inputSlots.getItem(i).shrink(1);
        }
        inputSlots.setChanged();
        access.execute((level, pos) -> level.levelEvent(LevelEvent.SOUND_SMITHING_TABLE_USED, pos, 0));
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
}
