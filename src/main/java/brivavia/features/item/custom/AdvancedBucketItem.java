/*
 * Keeps a count of one kind of bucket contents (water, lava, powder snow or milk) on a single
 * item, stored in data components that are read through AdvancedItemUtil. Every change of amount
 * goes through getFinalBucket, which rebuilds the stack one unit fuller or emptier and swaps to
 * the empty-bucket item at zero. use scoops from source fluids, full cauldrons and pickup blocks,
 * or puts one unit back into the world through placeBucket. Right-clicks in inventory slots route
 * through transfer to swap single units with vanilla buckets or with another advanced bucket. Milk
 * held in the bucket is drunk through finishUsingItem and can be refilled from cows and goats in
 * interactLivingEntity.
 */
package brivavia.features.item.custom;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModItems;
import brivavia.features.util.AdvancedItemUtil;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.MilkBucketItem;
import net.minecraft.world.item.SolidBucketItem;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.AbstractCauldronBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

/**
 * The item's own inherited bucket fluid is always empty; what it holds lives only in the VOLUME
 * and CONTENTS components, so every read goes through AdvancedItemUtil rather than the content
 * field.
 */
public class AdvancedBucketItem extends BucketItem implements TieredVolumeItem{
    public AdvancedBucketItem(Properties pProperties) {
        // Because content is the empty fluid, the ray in use always stops at source fluid blocks,
        // so fluids can be aimed at and picked up.
        super(Fluids.EMPTY, pProperties);
    }

    // Builds the bucket after one unit is added or removed; with a stack of several, the result goes to the inventory
    public ItemStack getFinalBucket(ItemStack itemstack, ItemStack contents, Player player, boolean pickup, boolean success) {
        // Callers pass success as true in every call shown, so this early return only matters for
        // other callers.
        if(!success){
            return itemstack;
        }
        // The copy is taken before anything changes; it is the stack that stays in hand when one
        // bucket is split off a larger stack.
        ItemStack backup = itemstack.copy();
        backup.shrink(1);
        // Element 0 of the volume pair is the current amount; element 1, the maximum, is not
        // checked here, so callers must test fullness before passing pickup as true.
        int volume = AdvancedItemUtil.getSpecsVolume(itemstack)[0];
        if(pickup){
            volume++;
        }
        else{
            volume--;
        }
        // For example, draining a volume of 1 gives 0, which clears the contents and picks the
        // empty item below, so an empty bucket never keeps stale contents.
        if(volume == 0){
            contents = ItemStack.EMPTY;
        }
        Item item = volume == 0 ? ModItems.ADVANCED_BUCKET_EMPTY.get() : ModItems.ADVANCED_BUCKET.get();
        ItemStack output = new ItemStack(item);
        // Copying every component first keeps any extra data, such as tier data, and the VOLUME
        // and CONTENTS set afterwards override the copied values.
        output.applyComponents(itemstack.getComponents());
        output.set(ModDataComponents.VOLUME, volume);
        if(volume == 0){
           output.remove(ModDataComponents.CONTENTS);
        }
        else{
            AdvancedItemUtil.setSpecsContents(output, contents);
        }
        // A bucket is split off when the stack holds several; it goes to the inventory and the
        // stack minus one is returned. With a count of 1, the new bucket simply replaces the stack.
        if(itemstack.getCount() != 1){
            // The copy in the inventory has count 1, because new ItemStack(item) starts at one;
            // the stack of 3 at volume 2 filled by one yields a volume 3 bucket in the inventory
            // and a stack of 2 at volume 2 returned.
            player.getInventory().add(output);
            return backup;
        }
        return output;
    }

    /**
     * The fluid argument does not change the sound; both water and lava use the same empty sound
     * and emit the same fluid-place game event.
     */
    protected void playEmptySound(@Nullable Player pPlayer, LevelAccessor pLevel, BlockPos pPos, Fluid fluid) {
        pLevel.playSound(pPlayer, pPos, SoundEvents.BUCKET_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
        pLevel.gameEvent(pPlayer, GameEvent.FLUID_PLACE, pPos);
    }

    /**
     * Returns true when one unit was used up. The empty flag, when true, refuses to pour a plain
     * fluid into open air or a replaceable block, while solids, cauldrons and waterloggable blocks
     * are still handled.
     */
    public boolean placeBucket(Player player, Level level, BlockPos blockpos, ItemStack contents, boolean empty){
        BlockState blockstate = level.getBlockState(blockpos);
        Block block = blockstate.getBlock();
        Fluid fluid = Fluids.EMPTY;
        Block solid = Blocks.AIR;
        // Only one of these two checks can match a given item, so each call has at most one of
        // fluid or solid set, and milk leaves both at their empty defaults.
        if (contents.getItem() instanceof BucketItem bucketItem) {
            fluid = bucketItem.content;
        }
        if (contents.getItem() instanceof SolidBucketItem solidBucket) {
            solid = solidBucket.getBlock();
        }
        // For air the fluid's own replaceability test is used; for any other block only the
        // replaceable block tag decides.
        boolean replaceable = blockstate.canBeReplaced(fluid);
        if(block != Blocks.AIR){
            replaceable = blockstate.is(BlockTags.REPLACEABLE);
        }
        BlockState outputState = blockstate;
        // Water in a very hot dimension evaporates: the smoke and hiss play and true is returned,
        // so the caller still removes one unit although nothing is placed.
        if (level.dimensionType().ultraWarm() && fluid == Fluids.WATER) {
            int x = blockpos.getX();
            int y = blockpos.getY();
            int z = blockpos.getZ();
            level.playSound(
                    player, blockpos, SoundEvents.FIRE_EXTINGUISH, SoundSource.BLOCKS, 0.5F, 2.6F + (level.random.nextFloat() - level.random.nextFloat()) * 0.8F
            );
            for (int i = 0; i < 8; i++) {
                level.addParticle(ParticleTypes.LARGE_SMOKE, x + Math.random(), y + Math.random(), z + Math.random(), 0.0, 0.0, 0.0);
            }
            return true;
        } else if (block instanceof AbstractCauldronBlock cauldron && !cauldron.isFull(blockstate)) {
            if (fluid == Fluids.WATER) {
                outputState = Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3);
            }
            else if (fluid == Fluids.LAVA) {
                outputState = Blocks.LAVA_CAULDRON.defaultBlockState();
            }
            else if (solid.equals(Blocks.POWDER_SNOW)) {
                outputState = Blocks.POWDER_SNOW_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, 3);
            }
            else {
                return false;
            }
            // A cauldron is overwritten only when it is plain and empty or already holds the same
            // kind, so water poured into a partly filled powder snow cauldron falls through to the
            // checks below.
            if(outputState.is(block) || block.equals(Blocks.CAULDRON)) {
                level.setBlock(blockpos, outputState, Block.UPDATE_ALL);
                return true;
            }
        }
        // Solid contents, such as powder snow, replace air or replaceable blocks; destroyBlock
        // with true drops whatever was there first.
        if (!solid.equals(Blocks.AIR) && (replaceable || blockstate.isAir())) {
            level.destroyBlock(blockpos, true);
            level.setBlock(blockpos, solid.defaultBlockState(), Block.UPDATE_ALL);
            return true;
        }
        else if (block instanceof LiquidBlockContainer container && container.canPlaceLiquid(player, level, blockpos, blockstate, fluid)) {
            // Waterloggable blocks take the source state of the fluid; the cast assumes the fluid
            // is a flowing fluid.
            container.placeLiquid(level, blockpos, blockstate, ((FlowingFluid)fluid).getSource(false));
            return true;
        }
        else if (blockstate.isAir() || replaceable) {
            if(empty) {
                return false;
            }
            level.destroyBlock(blockpos, true);
            // createLegacyBlock turns the fluid's default state into its block, for example a
            // water source block.
            level.setBlock(blockpos, fluid.defaultFluidState().createLegacyBlock(), Block.UPDATE_ALL);
            return true;
        }
        return false;
    }

    @Override
    public ItemStack getConsume(ItemStack bucket, Player player){
        if(bucket.getItem() instanceof AdvancedBucketItem item){
            return item.getFinalBucket(bucket, AdvancedItemUtil.getSpecsContents(bucket), player, false, true);
        }
        else{
            return ItemStack.EMPTY;
        }
    }

    @Override
    public ItemStack getFill(ItemStack bucket, Player player){
        if(bucket.getItem() instanceof AdvancedBucketItem item){
            return item.getFinalBucket(bucket, AdvancedItemUtil.getSpecsContents(bucket), player, true, true);
        }
        else{
            return ItemStack.EMPTY;
        }
    }

    @Override
    public boolean getEmpty(ItemStack itemstack){
        Fluid fluidBucket = AdvancedItemUtil.getSpecsFluid(itemstack);
        Block blockBucket = AdvancedItemUtil.getSpecsBlock(itemstack);
        ItemStack drink = AdvancedItemUtil.getSpecsContents(itemstack);
        return fluidBucket == Fluids.EMPTY && blockBucket.equals(Blocks.AIR) && drink.isEmpty();
    }

    @Override
    public Map<String, Item> getTierMap() {
        Map<String, Item> map = new HashMap<>();
        map.put("max", ModItems.IRON_ALLOY.get());
        return map;
    }

    @Override
    public Map<String, Integer> getMaxTierMap() {
        Map<String, Integer> map = new HashMap<>();
        map.put("max", 2);
        return map;
    }


    @Override
    public boolean transfer(boolean OnOther, ItemStack advanced, ItemStack other, Slot slot, Player player, @Nullable SlotAccess access){
        boolean empty = getEmpty(advanced);
        boolean full = getFull(advanced);
        Fluid fluid = AdvancedItemUtil.getSpecsFluid(advanced);
        Block block = AdvancedItemUtil.getSpecsBlock(advanced);
        ItemStack drink = AdvancedItemUtil.getSpecsContents(advanced);
        // Advanced buckets must be tested before plain buckets, because AdvancedBucketItem is
        // itself a BucketItem and would otherwise fall into the vanilla branch.
        if (other.getItem() instanceof AdvancedBucketItem) {
            if(!OnOther){
                return false;
            }
            Fluid otherfluid = AdvancedItemUtil.getSpecsFluid(other);
            Block otherblock = AdvancedItemUtil.getSpecsBlock(other);
            ItemStack otherdrink = AdvancedItemUtil.getSpecsContents(other);
            // same requires both to hold identical contents and this one to be non-empty, so two
            // empty buckets match no branch and the click is refused.
            boolean same = (fluid == otherfluid) && (block == otherblock) && ItemStack.isSameItem(drink, otherdrink) && !empty;
            // Pours one unit from the carried bucket into an empty one in the slot; the slot
            // bucket starts at volume 0, so it cannot be full.
            if(getEmpty(other) && !empty){
                slot.set(getFinalBucket(other, drink, player, true, true));
                advanced = getConsume(advanced, player);
            }
            else if ((!getEmpty(other) && empty) || same){
                if (full) {
                    return false;
                }
                slot.set(getConsume(other, player));
                advanced = getFinalBucket(advanced, otherdrink, player, true, true);
            }
            else{
                return false;
            }
        }
        else if (other.getItem() instanceof BucketItem bucket){
            if(!empty){
                ItemStack output;
                // A plain empty bucket receives one unit as the matching vanilla bucket: milk,
                // powder snow, or the fluid's own bucket; contents with no fluid and no match are
                // refused.
                if(bucket.content == Fluids.EMPTY){
                    if(drink.is(Items.MILK_BUCKET)){
                        output = new ItemStack(Items.MILK_BUCKET);
                    }
                    else if(block == Blocks.POWDER_SNOW){
                        output = new ItemStack(Items.POWDER_SNOW_BUCKET);
                    }
                    else if(fluid == Fluids.EMPTY){
                        return false;
                    }
                    else {
                        output = new ItemStack(fluid.getBucket());
                    }
                    advanced = getConsume(advanced, player);
                }
                else if (bucket.content == AdvancedItemUtil.getSpecsFluid(advanced) && !full){
                    output = new ItemStack(Items.BUCKET);
                    advanced = getFinalBucket(advanced, new ItemStack(bucket), player, true, true);
                }
                else{
                    return false;
                }
                // A stack of several vanilla buckets loses one, and the filled or emptied bucket
                // goes to the inventory instead of the slot.
                if(other.getCount() == 1){
                    AdvancedItemUtil.returnOther(OnOther, output, slot, access);
                }
                else{
                    player.getInventory().add(output);
                    other.shrink(1);
                }
            }
            else{
                // An empty advanced bucket can only take from a vanilla bucket that holds a fluid;
                // an empty vanilla bucket gives nothing.
                if (bucket.content == Fluids.EMPTY){
                    return false;
                }
                AdvancedItemUtil.returnOther(OnOther, new ItemStack(Items.BUCKET), slot, access);
                advanced = getFinalBucket(advanced, new ItemStack(bucket), player, true, true);
            }
        }
        else if (other.getItem() instanceof SolidBucketItem solidbucket){
            Block otherblock = solidbucket.getBlock();
            // Solid and milk buckets are accepted when this bucket is empty or already holds the
            // same thing, and only if it is not full.
            if ((block == otherblock || empty) && !full){
                AdvancedItemUtil.returnOther(OnOther, new ItemStack(Items.BUCKET), slot, access);
                advanced = getFinalBucket(advanced, new ItemStack(solidbucket), player, true, true);
            }
            else{
                return false;
            }

        }
        else if (other.getItem() == Items.MILK_BUCKET){
            if ((drink.is(Items.MILK_BUCKET) || empty) && !full){
                AdvancedItemUtil.returnOther(OnOther, new ItemStack(Items.BUCKET), slot, access);
                advanced = getFinalBucket(advanced, new ItemStack(Items.MILK_BUCKET), player, true, true);
            }
            else{
                return false;
            }
        }
        else{
            return false;
        }
        // The changed advanced bucket is put back where it came from, cursor or slot, according to
        // OnOther.
        AdvancedItemUtil.returnDefault(OnOther, advanced, slot, player);
        Level level = player.level();
        // The sound follows the contents held before the transfer: with no fluid, which covers
        // powder snow, milk and an empty bucket, the powder snow sound plays.
        if(level.isClientSide()){
            if(fluid == Fluids.EMPTY){
                level.playSound(
                        player, player.blockPosition(), SoundEvents.POWDER_SNOW_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F
                );
            }
            else {
                playEmptySound(player, level, player.blockPosition(), fluid);
            }
        }
        return true;
    }

    @Override
    public void transferSound(Player player){
        transferSound(player, SoundEvents.BUCKET_FILL);
    }

    @Override
    public boolean overrideStackedOnOther(
            @NotNull ItemStack advanced, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player
    ) {
        // Only a right-click on a slot the player may change starts a transfer.
        if (action == ClickAction.SECONDARY && slot.allowModification(player)) {
            ItemStack other = slot.getItem();
            return transfer(true, advanced, other, slot, player, null);
        }
        return false;
    }

    @Override
    public boolean overrideOtherStackedOnMe(@NotNull ItemStack advanced, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player player, @NotNull SlotAccess access) {
        if (action == ClickAction.SECONDARY && slot.allowModification(player)) {
            // Pairs of advanced buckets are handled only from the carried side, through
            // overrideStackedOnOther with OnOther true.
            if(other.getItem() instanceof AdvancedBucketItem) {
                return false;
            }
            return transfer(false, advanced, other, slot, player, access);
        }
        return false;
    }

    public InteractionResultHolder<ItemStack> use(@NotNull Level level, Player player, @NotNull InteractionHand hand){
        ItemStack itemstack = player.getItemInHand(hand);
        ItemStack contents = AdvancedItemUtil.getSpecsContents(itemstack);
        ItemStack outputContents = ItemStack.EMPTY;
        Fluid fluidBucket = Fluids.EMPTY;
        ItemStack output;
        if (contents.getItem() instanceof BucketItem bucket) {
            fluidBucket = bucket.content;
        }
        int volume = AdvancedItemUtil.getSpecsVolume(itemstack)[0];
        int max = AdvancedItemUtil.getSpecsVolume(itemstack)[1];
        // Milk is drunk instead of poured unless the player crouches; crouching sends milk down
        // the placing path instead.
        if(contents.getItem() instanceof MilkBucketItem && !player.isCrouching()){
            return ItemUtils.startUsingInstantly(level, player, hand);
        }
        else{
            boolean cauldronTarget = false;
            boolean full = false;
            boolean empty = getEmpty(itemstack);
            // Element 1 of the volume pair is the maximum; at or above it the bucket can only
            // place, never pick up.
            if (volume >= max){
                full = true;
            }
            BlockHitResult blockhitresult = getPlayerPOVHitResult(
                    level, player, content == Fluids.EMPTY ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE
            );
            if (blockhitresult.getType() == HitResult.Type.BLOCK) {
                BlockPos blockpos = blockhitresult.getBlockPos();
                Direction direction = blockhitresult.getDirection();
                BlockPos neighbourPos = blockpos.relative(direction);
                BlockState state = level.getBlockState(blockpos);
                Block testblock = state.getBlock();
                Fluid targetFluid = state.getFluidState().getType();
                // targetItem is the vanilla bucket for the fluid that was hit; cauldrons below
                // override it because they hold no fluid state.
                Item targetItem = targetFluid.getBucket();
                // A solid bucket matching the aimed block, such as powder snow on powder snow,
                // counts as a pickup even though no fluid is there.
                boolean solidPickup = contents.getItem() instanceof SolidBucketItem solidBucketItem && solidBucketItem.getBlock().equals(testblock);
                if (level.mayInteract(player, blockpos) && player.mayUseItemAt(neighbourPos, direction, itemstack)) {
                    if (targetFluid == Fluids.EMPTY) {
                        // Only full water, lava and powder snow cauldrons can be emptied; any
                        // other full cauldron resets the flag and is treated like an ordinary
                        // block.
                        if (testblock instanceof AbstractCauldronBlock cauldron && cauldron.isFull(state)) {
                            cauldronTarget = true;
                            if(testblock.equals(Blocks.WATER_CAULDRON)) {
                                targetItem = Items.WATER_BUCKET;
                            }
                            else if(testblock.equals(Blocks.LAVA_CAULDRON)) {
                                targetItem = Items.LAVA_BUCKET;
                            }
                            else if(testblock.equals(Blocks.POWDER_SNOW_CAULDRON)) {
                                targetItem = Items.POWDER_SNOW_BUCKET;
                            }
                            else{
                                cauldronTarget = false;
                            }
                        }
                        else if (testblock instanceof BucketPickup && contents.isEmpty()) {
                            solidPickup = true;
                        }
                    }
                    // A pickup happens when the target matches the stored contents, or when
                    // nothing is stored; an empty bucket aimed at a block that gives nothing
                    // therefore fails below instead of trying to place.
                    boolean doPickup = ((targetItem != Items.AIR) && (contents.is(targetItem))) || contents.isEmpty() || solidPickup;
                    if (doPickup && !full && !player.isCrouching()) {
                        // A cauldron holds no fluid state, so its sound comes from the bucket it
                        // gives.
                        Optional<SoundEvent> fluidsound = (cauldronTarget && targetItem instanceof BucketItem bucketItem ? bucketItem.content : targetFluid).getPickupSound();
                        if (cauldronTarget) {
                            if(fluidsound.isPresent()){
                                level.playSound(player, blockpos, fluidsound.get(), SoundSource.BLOCKS);
                            }
                            else {
                                level.playSound(player, blockpos, SoundEvents.POWDER_SNOW_BREAK, SoundSource.BLOCKS);
                            }
                            // The emptied cauldron becomes a plain cauldron and its matching
                            // vanilla bucket becomes the stored contents.
                            level.setBlock(blockpos, Blocks.CAULDRON.defaultBlockState(), Block.UPDATE_ALL);
                            outputContents = new ItemStack(targetItem);
                        }
                        else if (testblock instanceof BucketPickup pickup) {
                            // pickupBlock returns the filled vanilla bucket, which becomes the
                            // contents; an empty result means nothing could be taken.
                            outputContents = pickup.pickupBlock(player, level, blockpos, state);
                            if (!outputContents.isEmpty()) {
                                player.awardStat(Stats.ITEM_USED.get(this));
                                pickup.getPickupSound(state).ifPresent(soundEvent -> player.playSound(soundEvent, 1.0F, 1.0F));
                                level.gameEvent(player, GameEvent.FLUID_PICKUP, blockpos);
                            }
                            else {
                                return InteractionResultHolder.fail(itemstack);
                            }
                        } else {
                            return InteractionResultHolder.fail(itemstack);
                        }
                        output = getFinalBucket(itemstack, outputContents, player, true, true);
                        return InteractionResultHolder.sidedSuccess(output, level.isClientSide);
                    } else if (empty) {
                        return InteractionResultHolder.fail(itemstack);
                    } else {
                        // Placing goes into the aimed block itself for cauldrons, liquid blocks,
                        // and waterloggable blocks receiving water; any other target places on the
                        // face-side neighbour.
                        BlockPos placePos =
                                (state.getBlock() instanceof LiquidBlockContainer && fluidBucket == Fluids.WATER) || state.getBlock() instanceof AbstractCauldronBlock || state.getBlock() instanceof LiquidBlock
                                        ? blockpos
                                        : neighbourPos;
                        // Passing false for empty lets fluids flow into air or replaceable blocks.
                        if (placeBucket(player, level, placePos, contents, false)) {
                            if (fluidBucket == Fluids.EMPTY) {
                                level.playSound(
                                        player, placePos, SoundEvents.POWDER_SNOW_PLACE, SoundSource.BLOCKS, 1.0F, 1.0F
                                );
                            } else {
                                this.playEmptySound(player, level, placePos, fluidBucket);
                            }
                            checkExtraContent(player, level, itemstack, placePos);
                            if (player instanceof ServerPlayer serverPlayer) {
                                CriteriaTriggers.PLACED_BLOCK.trigger(serverPlayer, placePos, itemstack);
                            }
                            player.awardStat(Stats.ITEM_USED.get(this));
                            // The drain by one happens only after a successful placement; failures
                            // leave the stack untouched.
                            return InteractionResultHolder.sidedSuccess(getFinalBucket(itemstack, contents, player, false, true), level.isClientSide);
                        } else {
                            return InteractionResultHolder.fail(itemstack);
                        }
                    }
                }
            }
        }
        return InteractionResultHolder.fail(itemstack);
    }

    @NotNull
    public ItemStack finishUsingItem(@NotNull ItemStack itemstack, @NotNull Level level, @NotNull LivingEntity entity){
        // Called when drinking finishes; the stored contents are read before the unit is removed.
        ItemStack drink = AdvancedItemUtil.getSpecsContents(itemstack);
        if (entity instanceof ServerPlayer serverplayer) {
            CriteriaTriggers.CONSUME_ITEM.trigger(serverplayer, itemstack);
            serverplayer.awardStat(Stats.ITEM_USED.get(this));
        }
        // Effects are cleared only on the server side and only for milk.
        if (!level.isClientSide() && drink.is(Items.MILK_BUCKET)) {
            entity.removeAllEffects();
        }
        // The cast requires the drinker to be a Player, since getFinalBucket needs the inventory.
        Player player = (Player) entity;
        player.awardStat(Stats.ITEM_USED.get(this));
        // For a single bucket at volume 2 this returns a volume 1 bucket; the returned stack
        // becomes the held item.
        ItemStack output = getFinalBucket(itemstack, drink, player, false, true);
        itemstack.shrink(1);
        return output;
    }

    public int getUseDuration(@NotNull ItemStack stack, LivingEntity entity){
        // Drinking lasts 32 ticks.
        return 32;
    }

    @NotNull
    public UseAnim getUseAnimation(@NotNull ItemStack stack){
        return UseAnim.DRINK;
    }

    @Override
    @NotNull
    public InteractionResult interactLivingEntity(
            @NotNull ItemStack itemstack, @NotNull Player player, @NotNull LivingEntity target, @NotNull InteractionHand hand
    ){
        // A full bucket passes, so the normal entity interaction goes on.
        int[] volume = AdvancedItemUtil.getSpecsVolume(itemstack);
        if (volume[0] >= volume[1]){
            return InteractionResult.PASS;
        }
        else {
            Level level = player.level();
            ItemStack drink =  AdvancedItemUtil.getSpecsContents(itemstack);
            ItemStack drinkTarget = null;
            // Only living adult cows, goats and mooshrooms give milk.
            if ((target instanceof Cow || target instanceof Goat || target instanceof MushroomCow) && target.isAlive() && !target.isBaby()) {
                drinkTarget = new ItemStack(Items.MILK_BUCKET);
            }
            if(drinkTarget == null){
                return InteractionResult.PASS;
            }
            // A bucket that already holds something other than milk passes rather than mixing
            // contents.
            if(!getEmpty(itemstack) && !drinkTarget.is(drink.getItem())){
                return InteractionResult.PASS;
            }
            ItemStack output = getFinalBucket(itemstack, drinkTarget, player, true, true);

            player.setItemInHand(hand, output);
            player.awardStat(Stats.ITEM_USED.get(this));
            // A null player lets every nearby player hear the milking sound, including the one who
            // milked.
            level.playSound(null, target.blockPosition(), SoundEvents.COW_MILK, SoundSource.NEUTRAL);
            return InteractionResult.SUCCESS;
        }
    }

    @Override
    public boolean isBarVisible(@NotNull ItemStack itemstack) {
        // The bar shows only while the bucket holds something; its width comes from the
        // interface's getBarVolume.
        return !getEmpty(itemstack);
    }

    @Override
    public int getBarWidth(@NotNull ItemStack itemstack){
        return getBarVolume(itemstack);
    }

    @Override
    public int getBarColor(@NotNull ItemStack itemstack){
        // The color follows the contents, checked in order: water blue, lava orange, powder snow
        // and milk near white, anything else the default bar color.
        Fluid fluidBucket = AdvancedItemUtil.getSpecsFluid(itemstack);
        if(fluidBucket == Fluids.WATER){
            return Mth.color(0.2F, 0.38F, 0.84F);
        }
        if(fluidBucket == Fluids.LAVA){
            return Mth.color(0.98F, 0.51F, 0.16F);
        }
        Block blockBucket = AdvancedItemUtil.getSpecsBlock(itemstack);
        if(blockBucket.equals(Blocks.POWDER_SNOW)){
            return Mth.color(0.95F, 0.95F, 0.95F);
        }
        ItemStack drink = AdvancedItemUtil.getSpecsContents(itemstack);
        if(drink.is(Items.MILK_BUCKET)){
            return Mth.color(0.95F, 0.95F, 0.95F);
        }
        return DEFAULT_BAR_COLOR;
    }
}
