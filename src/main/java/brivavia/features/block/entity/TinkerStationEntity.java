/*
 * Holds the tinker station's two stacks, a target item in slot 0 and a module in slot 1, and
 * applies or strips modules when a tool is used on it. Items go in through addItem and come out
 * through takeItem. Given a target, useTool reads both slots, writes the modified target back into
 * slot 0 and leaves slot 1 empty. Each change goes through markUpdated, which flags the entity for
 * saving and pushes the slots to clients via getUpdateTag, and loadAdditional rebuilds the slots
 * from either a disk save or a client sync. drops spills the contents into the world when the
 * block is removed.
 */
package brivavia.features.block.entity;

import java.util.ArrayList;
import java.util.List;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.custom.ModToolItem;
import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.networking.CannotApplyS2CPacket;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Clearable;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BundleContents;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.network.PacketDistributor;

import org.jetbrains.annotations.NotNull;

public class TinkerStationEntity extends BlockEntity implements Clearable {

    /**
     * Fixed at two slots; indexes 0 and 1 are hard-coded throughout, and empty slots hold
     * ItemStack.EMPTY rather than null.
     */
    private final NonNullList<ItemStack> items = NonNullList.withSize(2, ItemStack.EMPTY);



    public TinkerStationEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.TINKER_STATION_ENTITY.get(), pPos, pBlockState);
    }

    public void doSounds(BlockPos pos, SoundEvent soundEvent) {
        // Returns quietly before the entity has been placed in a level.
        if (level == null) { return; }

        // Passing no player makes the server send the sound to every nearby player, the one who
        // acted included.
        level .playSound(null, pos, soundEvent, SoundSource.BLOCKS, 1, 1);
    }

    /**
     * Same three-way dispatch as TinkerStationBlock.useItemOn, taking the held stack from the
     * player instead of as an argument.
     */
    public void interact(Player player, InteractionHand hand, Level level, BlockPos pos) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.isEmpty()){
            ItemStack newstack = takeItem();
            if (!newstack.isEmpty()) {
                player.setItemInHand(hand, newstack);
                doSounds(pos, SoundEvents.ITEM_PICKUP);
            }
        }
        else if (!(stack.getItem() instanceof ModToolItem)) {
            if (addItem(stack)){
                stack.shrink(1);
                doSounds(pos, SoundEvents.ITEM_FRAME_ROTATE_ITEM);
            }
        }
        else {
            if (!getFirstItem().isEmpty()){
                useTool(stack, level, pos, player);
            }
        }

    }

    /**
     * Fills the first empty slot, but only with the right kind of item: slot 0 needs the
     * ALL_UPGRADABLE tag, and slot 1 needs a ModuleItem. Because an empty slot 0 rejects anything
     * untagged outright, a module offered to an empty station is refused rather than placed in
     * slot 1. Returns false when both slots are full; the caller shrinks the held stack only on
     * true.
     */
    public boolean addItem(ItemStack stack) {
        System.out.println("STEAMED HAMS");
        for (int i = 0; i < 2; i++) {
            if (items.get(i).isEmpty()){
                if (i == 0 && !stack.is(ModTags.Items.ALL_UPGRADABLE)) {
                    return false;
                }
                if (i == 1 && !(stack.getItem() instanceof ModuleItem)) {
                    return false;
                }
                System.out.println("Aurora Borealis" + i);
                // A one-item copy is stored, so the caller's stack stays separate and must be
                // shrunk by the caller.
                items.set(i, stack.copyWithCount(1));
                System.out.println(items);
                markUpdated();
                return true;
            }
        }

        return false;
    }
    /**
     * Walks from slot 1 down to 0, so the module comes out before the target. Returns the stored
     * stack itself, or EMPTY when both slots are empty.
     */
    public ItemStack takeItem() {
        System.out.println("RIGGED");
        for (int i = 1; i > -1; i--) {
            if (!items.get(i).isEmpty()){
                ItemStack stack = items.get(i);
                items.set(i, ItemStack.EMPTY);
                markUpdated();
                return stack;
            }
        }

        return ItemStack.EMPTY;
    }

    /**
     * With a module in slot 1 it tries to add that module to the target, reading the tool's tier
     * by casting toolstack to ModToolItem. With slot 1 empty it strips every removable module from
     * the target. Either way the result lands in slot 0 and slot 1 ends up empty. A server
     * player's tool takes 1 damage unless the target had no modules to strip.
     */
    public void useTool(ItemStack toolstack, Level level, BlockPos pos, Player player) {
        ItemStack target = getFirstItem();
        ItemStack modstack = getSecondItem();
        List<ItemStack> mods = ModuleUtil.getSpecsModules(target);

        //Double checkpos for item entity spawning
        double xpos = pos.getX() + 0.5;
        // The drop point sits at the block's centre, just above its top face.
        double ypos = pos.getY() + 1.15;
        double zpos = pos.getZ() + 0.5;

        if (target.isEmpty()) {
            return;
        }
        boolean damageflag = true;
        ItemStack output = target.copy();
        String fail = null;

        if (!modstack.isEmpty()){
            // Check if there are any active modules, cannot have 2.
            boolean activeflag = false;
            for (ItemStack stack : mods) {
                // An existing module counts as active if either of its active flags is set, and
                // one such module blocks any new active one.
                if (stack.getItem() instanceof ModuleItem moditem && (moditem.getActive() || moditem.getInventoryActive())) {
                    activeflag = true;
                }
            }
            int max = ModuleUtil.getSpecsMaxModules(target);
            int num = ModuleUtil.getSpecsNumModules(target);
            int tooltier = ((ModToolItem) toolstack.getItem()).getTier();
            boolean applyflag = false;
            // Example: with max 3 and num 3, the else-if below reports "Item Cannot Support More
            // Modules!". With num 1, a tier-2 module and a tier-1 tool, the message is "Requires
            // Mod Tool Tier 2!". A non-module stack in slot 1 with room left sets no message and
            // is just ejected.
            if (num < max && modstack.getItem() instanceof ModuleItem mod) {
                if (activeflag && (mod.getInventoryActive() || mod.getActive())) {
                    fail = "Item Only Supports 1 Active Module!";
                }
                else {
                    int modtier = mod.getTier();
                    if (tooltier >= modtier) {
                        if (mod.CanApply(target, modstack)){
                            // Only the copy in output gets the module. The module stack is not
                            // dropped, so clearing the slots at the end consumes it.
                            ModuleUtil.giveModule(output, mod);
                            applyflag = true;
                            doSounds(pos, SoundEvents.SMITHING_TABLE_USE);
                        }
                        else {
                            fail = mod.CannotApplyText(target, modstack);
                        }
                    }
                    else {
                        fail = "Requires Mod Tool Tier " + modtier + "!";
                    }
                }

            }
            else if (num >= max) {
                fail = "Item Cannot Support More Modules!";
            }
            // On any failure the module stack goes back into the world above the block rather than
            // staying in slot 1. The message reaches the player only when acting on the server.
            if (!applyflag) {
                if (fail != null && player instanceof ServerPlayer serverPlayer) {
                    PacketDistributor.sendToPlayer(serverPlayer, new CannotApplyS2CPacket(fail));
                }
                ItemEntity modEntity = new ItemEntity(level, xpos, ypos, zpos, modstack);
                level.addFreshEntity(modEntity);
                doSounds(pos, SoundEvents.UI_STONECUTTER_TAKE_RESULT);
            }


        } //Remove Module
        else {
            List<ItemStack> list = ModuleUtil.getSpecsModules(target);
            if (!list.isEmpty()) {
                List<ItemStack> outputlist = new ArrayList<>();
                // Remove Modules
                boolean didremoval = false;
                // Modules whose CanRemove is false are kept in outputlist; removable ones are
                // spawned as item entities. Example: with modules A (removable) and B (not), A
                // lands on the ground and B stays as the only module on the output.
                for (ItemStack oldmod : list) {
                    if (oldmod.getItem() instanceof ModuleItem modItem) {
                        if (!modItem.CanRemove(target, oldmod)) {
                            outputlist.add(oldmod);
                            continue;
                        }
                        ItemEntity modEntity = new ItemEntity(level, xpos, ypos, zpos, oldmod);

                        level.addFreshEntity(modEntity);
                        didremoval = true;

                    }
                }
                if (didremoval) {
                    doSounds(pos, SoundEvents.UI_STONECUTTER_TAKE_RESULT);
                    // Once something has been removed, any bundle contents on the target are
                    // dropped as well, and the component is stripped from output.
                    BundleContents contents = target.getOrDefault(DataComponents.BUNDLE_CONTENTS, BundleContents.EMPTY);
                    for (ItemStack stack : contents.items()){
                        ItemEntity itemEntity = new ItemEntity(level, xpos, ypos, zpos, stack);
                        level.addFreshEntity(itemEntity);

                    }
                    output.remove(DataComponents.BUNDLE_CONTENTS);


                }
                // The module list is rewritten even when nothing could be removed, and then it
                // holds the same kept entries.
                output.set(ModDataComponents.MODULES, ItemContainerContents.fromItems(outputlist));

            }
            else {
                // There is nothing to strip, so the tool is not damaged.
                damageflag = false;
            }
        }

        if (damageflag && player instanceof ServerPlayer serverPlayer) {
            // The empty callback means nothing extra happens if the tool breaks.
            toolstack.hurtAndBreak(1, (ServerLevel) serverPlayer.level(), serverPlayer, item -> {});
        }


        // Clearing before the set leaves slot 1 empty whether the module was applied or ejected.
        items.clear();
        items.set(0, output);
        markUpdated();
    }
    public void drops() {
        if (level == null) { return; }

        // Copies both slots into a temporary container so Containers.dropContents can scatter them
        // at the block; the slots themselves are left unchanged.
        SimpleContainer inventory = new SimpleContainer(2);
        for (int i = 0; i < 2; i++) {
            inventory.setItem(i, items.get(i));
        }

        Containers.dropContents(this.level, this.worldPosition, inventory);

    }


    public ItemStack getFirstItem() { return this.items.get(0); }
    public ItemStack getSecondItem() { return this.items.get(1); }

    /**
     * Returns the live list, so changes made through it skip markUpdated.
     */
    public NonNullList<ItemStack> getItems() {
        return items;
    }


    /**
     * UPDATE_ALL also sends the change to clients, which rebuild the slots from getUpdateTag.
     */
    private void markUpdated() {
        // getLevel() is not null-checked here, unlike in doSounds, so this requires the entity to
        // be in a level.
        setChanged();
        getLevel().sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
    }


    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet's contents come from getUpdateTag.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag compoundtag = new CompoundTag();
        // Only non-empty slots are written, each with its index. Passing true still writes an
        // empty list when both slots are empty.
        ContainerHelper.saveAllItems(compoundtag, items, true, registries);
        return compoundtag;
    }

    @Override
    public void onLoad() {
        super.onLoad();
    }

    @Override
    public void clearContent() {
        // Empties both slots without dropping their stacks.
        items.clear();
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        // Clearing first matters because loadAllItems sets only the slots present in the tag, so a
        // slot emptied on the server would otherwise keep its old stack on the client.
        items.clear();
        ContainerHelper.loadAllItems(tag, items, registries);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        // Uses the same layout as getUpdateTag, so disk saves and client syncs share one loader.
        ContainerHelper.saveAllItems(tag, items, true, registries);
    }
}
