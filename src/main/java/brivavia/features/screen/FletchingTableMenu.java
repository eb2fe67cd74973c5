/*
 * Runs an arrow-crafting screen on the fletching table, built on the vanilla item-combiner flow.
 * createResult derives the result from three input slots, and onTake consumes those inputs when
 * the result is taken. A feather, a shaft and a tip make up to 8 arrows of the tip's kind. Plain
 * arrows with a potion make up to 16 tipped arrows; with glowstone dust they make up to 16
 * spectral arrows. The constructor also adds slots for the player's main inventory and hotbar.
 */
package brivavia.features.screen;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedPotionItem;
import brivavia.features.util.ModTags;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ItemCombinerMenu;
import net.minecraft.world.inventory.ItemCombinerMenuSlotDefinition;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

public class FletchingTableMenu extends ItemCombinerMenu {

  /**
   * Network-side constructor: it ignores the buffer and uses ContainerLevelAccess.NULL, so the
   * block check and the sound in onTake have no level to run against.
   */
  public FletchingTableMenu(int pContainerId, Inventory inv, FriendlyByteBuf friendlyByteBuf) {
    this(pContainerId, inv, ContainerLevelAccess.NULL);
  }

  public FletchingTableMenu(int pContainerId, Inventory inv, ContainerLevelAccess pAccess) {
    super(ModMenuTypes.FLETCHING_TABLE_MENU.get(), pContainerId, inv, pAccess);

    addPlayerInventory(inv);
    addPlayerHotbar(inv);
  }

  @Override
  public @NotNull ItemStack quickMoveStack(@NotNull Player pPlayer, int pIndex) {
    // Returning EMPTY makes shift-clicking move nothing in this menu.
    return ItemStack.EMPTY;
  }

  @Override
  protected boolean mayPickup(@NotNull Player pPlayer, boolean pHasStack) {
    // The result can be taken whenever it is present; the inputs are not re-checked here.
    return true;
  }

  @Override
  protected void onTake(@NotNull Player pPlayer, @NotNull ItemStack pStack) {
    // Computed before any slot shrinks. When slot 1 holds arrows or shafts, one is used per result
    // item; any other slot-1 item loses just one.
    int count = inputSlots.getItem(1).getItem() instanceof ArrowItem || inputSlots.getItem(1).is(ModTags.Items.MATERIALS_SHAFT) ? pStack.getCount() : 1;
    // The feather slot loses one per take whatever the result count. For spectral arrows slot 0 is
    // empty, and shrinkStackInSlot skips it.
    shrinkStackInSlot(0, 1);
    shrinkStackInSlot(1, count);

    // A potion in slot 2 becomes its container: the advanced potion's getConsume stack, or a glass
    // bottle for any other potion. Tips and glowstone lose one.
    ItemStack stack2 = inputSlots.getItem(2);
    if (stack2.is(ModItems.ADVANCED_POTION.get())) {
      inputSlots.setItem(2, ((AdvancedPotionItem) stack2.getItem()).getConsume(stack2, null));
    } else if (stack2.getItem() instanceof PotionItem) {
      inputSlots.setItem(2, new ItemStack(Items.GLASS_BOTTLE));
    } else {
      shrinkStackInSlot(2, 1);
    }

    // Plays the smithing-table sound at the table's position; with NULL access this does nothing.
    this.access.execute((level, pos) -> level.levelEvent(LevelEvent.SOUND_SMITHING_TABLE_USED, pos, 0));
  }

  protected boolean isValidBlock(BlockState pState) {
    return pState.is(Blocks.FLETCHING_TABLE);
  }

  public void createResult() {
    ItemStack input0 = this.inputSlots.getItem(0);
    ItemStack input1 = this.inputSlots.getItem(1);
    ItemStack input2 = this.inputSlots.getItem(2);

    // Example: a feather, 20 shafts and flint give 8 arrows, and taking them uses 1 feather, 8
    // shafts and 1 flint. The count is not limited by the feather stack.
    if (input1.is(ModTags.Items.MATERIALS_SHAFT) && input0.is(Items.FEATHER)) {
      Item tip = input2.getItem();
      Item result;
      if (tip == Items.FLINT) {
        result = Items.ARROW;
      } else if (tip == Items.AMETHYST_SHARD) {
        result = ModItems.AMETHYST_ARROW.get();
      } else if (tip == Items.ECHO_SHARD) {
        result = ModItems.ECHO_ARROW.get();
      } else if (tip == ModItems.OBSIDIAN_SHARD.get()) {
        result = ModItems.OBSIDIAN_ARROW.get();
      } else if (tip == Items.PRISMARINE_SHARD) {
        result = ModItems.PRISMARINE_ARROW.get();
      } else {
        this.resultSlots.setItem(0, ItemStack.EMPTY);
        return;
      }
      this.resultSlots.setItem(0, new ItemStack(result, Math.min(8, input1.getCount())));
      return;
    }

    // Slot 0 must be empty here, so a feather left there blocks the potion and glowstone recipes.
    // Example: 5 arrows and a potion give 5 tipped arrows.
    if (input0.isEmpty() && input1.is(Items.ARROW)) {
      // The empty advanced potion is excluded. Other potions copy their contents onto the arrows,
      // defaulting to PotionContents.EMPTY.
      if (input2.getItem() instanceof PotionItem && !input2.is(ModItems.ADVANCED_POTION_EMPTY.get())) {
        PotionContents potion = input2.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        ItemStack output = new ItemStack(Items.TIPPED_ARROW, Math.min(16, input1.getCount()));
        output.set(DataComponents.POTION_CONTENTS, potion);
        this.resultSlots.setItem(0, output);
        return;
      } else if (input2.getItem() == Items.GLOWSTONE_DUST) {
        this.resultSlots.setItem(0, new ItemStack(Items.SPECTRAL_ARROW, Math.min(16, input1.getCount())));
        return;
      }
    }
    // Any other combination clears the result slot.
    this.resultSlots.setItem(0, ItemStack.EMPTY);
  }

  @Override
  protected @NotNull ItemCombinerMenuSlotDefinition createInputSlotDefinitions() {
    // Slot 0 takes items from the fletching tag, slot 1 takes shafts or any ArrowItem, and slot 2
    // accepts anything. The result uses index 3, and the numbers are screen pixel positions.
    return ItemCombinerMenuSlotDefinition.create()
            .withSlot(0, 9, 47, stack -> stack.is(ModTags.Items.MATERIALS_FLETCHING))
            .withSlot(1, 27, 47, stack -> stack.is(ModTags.Items.MATERIALS_SHAFT) || stack.getItem() instanceof ArrowItem)
            .withSlot(2, 76, 47, stack -> true)
            .withResultSlot(3, 134, 47)
            .build();
  }

  private void addPlayerInventory(Inventory playerInventory) {
    for (int i = 0; i < 3; ++i) {
      for (int l = 0; l < 9; ++l) {
        // Index l + i*9 + 9 maps the three rows to inventory indices 9 to 35; for example, row 1,
        // column 0 is index 18, drawn at y 102.
        this.addSlot(new Slot(playerInventory, l + i * 9 + 9, 8 + l * 18, 84 + i * 18));
      }
    }
  }

  private void addPlayerHotbar(Inventory playerInventory) {
    for (int i = 0; i < 9; ++i) {
      // Hotbar indices 0 to 8 sit in one row at y 142.
      this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
    }
  }

  /**
   * Shrinking by more than the count leaves an empty stack. The stack is written back with setItem
   * so the input container is marked changed after the shrink.
   */
  private void shrinkStackInSlot(int pIndex, int count) {
    ItemStack itemstack = this.inputSlots.getItem(pIndex);
    if (!itemstack.isEmpty()) {
      itemstack.shrink(count);
      this.inputSlots.setItem(pIndex, itemstack);
    }
  };
}
