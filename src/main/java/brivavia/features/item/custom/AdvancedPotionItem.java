/*
 * Implements a refillable, multi-dose bottle that holds either a potion or a stored item such as
 * honey or dragon's breath, with a current and maximum volume read through AdvancedItemUtil. Every
 * fill or drain goes through getFinalBottle, which moves the volume by one and swaps between the
 * empty and filled item: drinking, throwing, inventory right-clicks, cauldrons, hives, water and
 * dragon clouds all use it. use decides between picking up from the world, throwing and starting
 * to drink, and finishUsingItem applies the effects once drinking ends. Inventory right-clicks
 * enter through the two override hooks, which both call transfer.
 */
package brivavia.features.item.custom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModItems;
import brivavia.features.item.custom.modules.QuiverModuleItem;
import brivavia.features.util.AdvancedItemUtil;
import brivavia.features.util.ModTags;
import brivavia.features.util.ModuleUtil;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.BottleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BeehiveBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LayeredCauldronBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

import org.jetbrains.annotations.NotNull;

/**
 * The filled and empty forms are the separate items ADVANCED_POTION and ADVANCED_POTION_EMPTY;
 * getFinalBottle picks one from the resulting volume.
 */
public class AdvancedPotionItem extends PotionItem implements TieredVolumeItem {
    public AdvancedPotionItem(Item.Properties pProperties) {
        super(pProperties);
    }

    //Throw
    public InteractionResultHolder<ItemStack> Throw(Level level, Player p, ItemStack bottle, InteractionHand hand)
    {
        // Throws one splash of the bottle's potion and drains the bottle by one. Ammo comes first
        // from a bundle carrying the quiver module, then from the inventory; if neither gives any,
        // the method returns before changing the hand.
        ItemStack stack = ItemStack.EMPTY;

        ItemStack bundle_quiver = ModuleUtil.getItemStackHasModule(p, ModItems.QUIVER_MODULE.get());
        if(!bundle_quiver.isEmpty() && bundle_quiver.getItem() instanceof AdvancedBundleItem advbundle)
        {
            List<ItemStack> itemStackList = AdvancedBundleItem.getContentList(bundle_quiver);
            if(!itemStackList.isEmpty())
            {
                // checkAmmo picks an ammo stack for this bottle from the bundle's list. A copy is
                // kept as the thrown charge, and the picked stack loses one. It goes back at the
                // front of the list only if some remain, and then the list is written back to the
                // bundle.
                ItemStack ammo_new = QuiverModuleItem.checkAmmo(bottle, itemStackList);
                stack = ammo_new.copy();
                ammo_new.shrink(1);
                if(!ammo_new.isEmpty()) itemStackList.addFirst(ammo_new);
                advbundle.setContentList(bundle_quiver, itemStackList, p);
            }
        }
        // bundleflag records that the charge already came out of the bundle, so the inventory
        // shrink below does not take a second one.
        boolean bundleflag = false;
        if(stack.isEmpty()) stack = getAmmo(p);
        else bundleflag = true;

        boolean linger = false;
        // linger comes from the ammo item's own isLinger; any other ammo item leaves it false and
        // a splash ammo item is thrown.
        if(stack.isEmpty()) return InteractionResultHolder.pass(bottle);
        else if(stack.getItem() instanceof SplashAmmoItem ammo) linger = ammo.isLinger();

        PotionContents potionContents = bottle.get(DataComponents.POTION_CONTENTS);

        if (!level.isClientSide()) {
            // The projectile carries a new ammo stack stamped with the bottle's potion, so the
            // splash applies that potion; the entity is spawned only on the server.
            ItemStack thrownItem = new ItemStack(linger ? ModItems.LINGER_AMMO.get() : ModItems.SPLASH_AMMO);
            thrownItem.set(DataComponents.POTION_CONTENTS, potionContents);

            ThrownPotion thrownpotion;
            if (linger) thrownpotion = new ThrownPotion(level, p);
            else thrownpotion = new ThrownPotion(level, p);
            thrownpotion.setItem(thrownItem);

            // Fired along the player's look with a -20 degree pitch offset so it arcs upward, at
            // speed 0.5 with inaccuracy 1.
            thrownpotion.shootFromRotation(p, p.getXRot(), p.getYRot(), -20.0F, 0.5F, 1.0F);
            level.addFreshEntity(thrownpotion);

            // getAmmo returns the real inventory stack, so this uses one up from the inventory;
            // the creative stack it makes is new, so creative throws cost nothing.
            if(!bundleflag) stack.shrink(1);
        }

        // The pitch is 0.4 divided by a value from 0.8 to 1.2, so it lies between about 0.33 and
        // 0.5.
        level.playSound(
            null,
                p.getX(),
                p.getY(),
                p.getZ(),
                SoundEvents.SPLASH_POTION_THROW,
                SoundSource.PLAYERS,
                0.5F,
                0.4F / (level.getRandom().nextFloat() * 0.4F + 0.8F)
        );
        // The hand gets the drained bottle; from a stack of several bottles, getFinalBottle sends
        // the drained one to the inventory and returns the rest for the hand.
        p.setItemInHand(hand, getFinalBottle(bottle, potionContents, new ItemStack(Items.AIR), p, false, true));

        p.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResultHolder.pass(bottle);
    }

    /**
     * Scans slots in order and returns the first SplashAmmoItem stack itself, not a copy, so the
     * caller can shrink it.
     */
    public ItemStack getAmmo(Player p)
    {
        Container inventory = p.getInventory();
        for (int j = 0; j < inventory.getContainerSize(); ++j) {
            ItemStack itemStack = inventory.getItem(j);
            if (itemStack.getItem() instanceof SplashAmmoItem) return itemStack;
        }
        return p.getAbilities().instabuild ? new ItemStack(ModItems.SPLASH_AMMO.get()) : ItemStack.EMPTY;
    }

    //Final Fill/Empty
    public ItemStack getFinalBottle(ItemStack bottle, PotionContents potion, ItemStack contents, @Nullable Player player, boolean pickup, boolean success)
    {
        // With success false the bottle comes back untouched, so callers can pass a failed attempt
        // straight through.
        if(!success) return bottle;
        // backup is the source stack minus the one bottle being changed; for a single bottle it is
        // empty.
        ItemStack backup = bottle.copy();
        backup.shrink(1);

        // Index 0 is the current volume, and each call moves it by exactly one. There is no upper
        // clamp here, so callers check volume against the maximum or fullness first. Example:
        // draining volume 3 gives 2 and keeps the potion, while draining volume 1 gives 0 and
        // falls into the block below.
        int volume = AdvancedItemUtil.getSpecsVolume(bottle)[0];

        if(pickup) volume++;
        else volume--;

        // Draining the last dose clears both the potion and the stored item, so the result becomes
        // the empty item at volume 0.
        if(volume < 1)
        {
            potion = PotionContents.EMPTY;
            contents = new ItemStack(Items.AIR);
            volume = 0;
        }
        Item newItem = volume == 0 ? ModItems.ADVANCED_POTION_EMPTY.get() : ModItems.ADVANCED_POTION.get();
        ItemStack newSlot = new ItemStack(newItem);

        // All existing components, including module and tier data, are copied first; volume and
        // contents are then overwritten.
        newSlot.applyComponents(bottle.getComponents());
        newSlot.set(ModDataComponents.VOLUME, volume);
        if(volume == 0)
        {
            // At zero both components are removed rather than set to empty values, and getEmpty
            // then reads the missing potion component as empty.
            newSlot.remove(DataComponents.POTION_CONTENTS);
            newSlot.remove(ModDataComponents.CONTENTS);
        }
        else
        {
            newSlot.set(DataComponents.POTION_CONTENTS, potion);
            AdvancedItemUtil.setSpecsContents(newSlot, contents);
        }

        // The result from a stack of several bottles goes into the inventory, and the remaining
        // stack goes back to the caller. A single bottle, or one drained with no player, is itself
        // the replacement.
        if(bottle.getCount() != 1 && player != null)
        {
            player.getInventory().add(newSlot);
            return backup;
        }
        return newSlot;
    }

    /**
     * Returns null for a missing component or one without a base potion, so comparisons with
     * Potions.WATER.value() are false for empty bottles.
     */
    public static Potion getActualPotion(@Nullable PotionContents potionContents)
    {
        if (potionContents != null && potionContents.potion().isPresent()) {
            return potionContents.potion().get().value();
        }
        return null;
    }

    @Override
    public ItemStack getConsume(ItemStack bottle, @Nullable Player player)
    {
        // Drains one dose and keeps the bottle's potion and stored item; any other item gives
        // EMPTY.
        if(bottle.getItem() instanceof AdvancedPotionItem item)
        {
            return item.getFinalBottle(bottle, bottle.get(DataComponents.POTION_CONTENTS), AdvancedItemUtil.getSpecsContents(bottle), player, false, true);
        }
        return ItemStack.EMPTY;
    }

    @Override
    public ItemStack getFill(ItemStack bottle, @Nullable Player player)
    {
        // Adds one dose of the bottle's own potion and stored item; this method does not check the
        // maximum.
        if(bottle.getItem() instanceof AdvancedPotionItem item)
        {
            return item.getFinalBottle(bottle, bottle.get(DataComponents.POTION_CONTENTS), AdvancedItemUtil.getSpecsContents(bottle), player, true, true);
        }
        return ItemStack.EMPTY;
    }

    @Override
    public boolean getEmpty(ItemStack bottle)
    {
        // A bottle is empty when it has no POTION_CONTENTS at all, or when it holds the shared
        // PotionContents.EMPTY instance and no stored item. Both comparisons are by reference.
        PotionContents potion = bottle.get(DataComponents.POTION_CONTENTS);
        Item contents = AdvancedItemUtil.getSpecsContents(bottle).getItem();

        return potion == null || (potion == PotionContents.EMPTY && contents == Items.AIR);
    }

    @Override
    public Map<String, Item> getTierMap() {
        // The only key, "max", is paired here with IRON_ALLOY and in getMaxTierMap with the value
        // 2, so the two maps share their keys.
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
    public boolean transfer(boolean OnOther, ItemStack advanced, ItemStack other, Slot slot, Player p, @Nullable SlotAccess access)
    {
        // OnOther true means this bottle is carried and clicked onto other in the slot; false
        // means other is carried onto this bottle in the slot. returnDefault places this bottle's
        // result and returnOther places the other item's result, each according to OnOther.
        boolean empty = getEmpty(advanced);
        boolean full = getFull(advanced);
        PotionContents potion = advanced.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        PotionContents otherpotion = other.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        ItemStack contents = AdvancedItemUtil.getSpecsContents(advanced);

        if(other.getItem() instanceof AdvancedPotionItem)
        {
            // Bottle-to-bottle pours run only from the carried side; overrideOtherStackedOnMe also
            // declines them.
            if(!OnOther) return false;

            ItemStack other_contents = AdvancedItemUtil.getSpecsContents(other);

            // If the slot bottle is empty and the carried one is not, one dose moves from the
            // carried bottle into the slot. Otherwise a dose moves from the slot into the carried
            // bottle only when the carried one is empty, or both hold the same potion and item and
            // the carried one has room. free is true in every other case, for example both empty,
            // different contents, or a full carried bottle, and then nothing happens.
            boolean same_potion = potion.equals(otherpotion) && contents.getItem() == other_contents.getItem() && !empty;
            boolean free = (getEmpty(other) || !empty) && (!same_potion || full);

            if(getEmpty(other) && !empty)
            {
                AdvancedItemUtil.returnDefault(OnOther, getConsume(advanced, p), slot, p);
                slot.set(getFinalBottle(other, potion, contents, p, true, true));
            }
            else if(free) return false;
            else
            {
                AdvancedItemUtil.returnDefault(OnOther, getFinalBottle(advanced, otherpotion, other_contents, p, true, true), slot, p);
                slot.set(getConsume(other, p));
            }

            transferSound(p);
            return true;
        }
        else if(other.getItem() instanceof BottleItem)
        {
            ItemStack stack = new ItemStack(Items.POTION);

            // An empty bottle cannot fill a glass bottle. A stored item such as honey is handed
            // out as that item. Otherwise the result is a vanilla potion with this bottle's potion.
            if(empty) return false;
            else if(!contents.is(Items.AIR)) stack = contents;
            else stack.set(DataComponents.POTION_CONTENTS, potion);

            // A lone glass bottle is replaced in place by the filled item; from a stack, one
            // bottle is removed and the filled item goes to the inventory.
            if(other.getCount() == 1) AdvancedItemUtil.returnOther(OnOther, stack, slot, access);
            else
            {
                other.shrink(1);
                p.getInventory().add(stack);
            }
            // This bottle then loses one dose, which turns it into the empty item when the last
            // dose is given out.
            AdvancedItemUtil.returnDefault(OnOther, getConsume(advanced, p), slot, p);
            transferSound(p);
            return true;
        }
        else if(other.getItem() instanceof PotionItem)
        {
            // AdvancedPotionItem is matched by the first branch, so this handles other potion
            // items. A potion is accepted into an empty bottle, or into one with the same potion
            // that has room; the stored item is kept, and the potion item becomes a glass bottle.
            if(empty || (otherpotion.equals(potion) && !full))
            {
                AdvancedItemUtil.returnDefault(OnOther, getFinalBottle(advanced, otherpotion, contents, p, true, true), slot, p);

                ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);

                AdvancedItemUtil.returnOther(OnOther, bottle, slot, access);
                transferSound(p);
                return true;
            }
        }
        else if(other.is(ModTags.Items.NON_POTION_BOTTLES))
        {
            // A tagged non-potion bottle becomes the stored item, while the current potion is
            // kept. It is accepted only into an empty bottle, or one already storing that item
            // with room left.
            if(empty || (contents.getItem() == other.getItem() && !full))
            {
                ItemStack bottle = new ItemStack(Items.GLASS_BOTTLE);
                if(other.getCount() == 1) AdvancedItemUtil.returnOther(OnOther, bottle, slot, access);
                else
                {
                    other.shrink(1);
                    p.getInventory().add(bottle);
                }
                AdvancedItemUtil.returnDefault(OnOther, getFinalBottle(advanced, potion, new ItemStack(other.getItem()), p, true, true), slot, p);

                // Dragon's breath uses its own fill sound.
                if(other.is(Items.DRAGON_BREATH)) transferSound(p, SoundEvents.BOTTLE_FILL_DRAGONBREATH);
                else transferSound(p);
                return true;
            }
        }
        return false;
    }

    @Override
    public void transferSound(Player p)
    {
        // Every transfer except dragon's breath uses the ordinary bottle-fill sound.
        transferSound(p, SoundEvents.BOTTLE_FILL);
    }

    //Right-clicking in the inventory
    @Override
    public boolean overrideStackedOnOther(@NotNull ItemStack bottle, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player p)
    {
        // SECONDARY is a right-click, and the slot must allow the player to modify it.
        if(action == ClickAction.SECONDARY && slot.allowModification(p))
        {
            ItemStack other = slot.getItem();
            return transfer(true, bottle, other, slot, p, null);
        }
        return false;
    }

    @Override
    public boolean overrideOtherStackedOnMe(@NotNull ItemStack bottle, @NotNull ItemStack other, @NotNull Slot slot, @NotNull ClickAction action, @NotNull Player p, @NotNull SlotAccess access)
    {
        if(action == ClickAction.SECONDARY && slot.allowModification(p))
        {
            // Bottle-on-bottle clicks are declined here and handled by the carried bottle's
            // overrideStackedOnOther.
            if(other.getItem() instanceof AdvancedPotionItem) return false;
            return transfer(false, bottle, other, slot, p, access);
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    public @NotNull InteractionResultHolder<ItemStack> use(@NotNull Level level, Player p, @NotNull InteractionHand hand) {

        ItemStack bottle = p.getItemInHand(hand);
        PotionContents potion = bottle.get(DataComponents.POTION_CONTENTS);
        ItemStack contents = AdvancedItemUtil.getSpecsContents(bottle);

        int volume = AdvancedItemUtil.getSpecsVolume(bottle)[0];
        int max = AdvancedItemUtil.getSpecsVolume(bottle)[1];
        boolean empty = getEmpty(bottle);

        // Picking up needs spare volume and the player not crouching, so crouching always goes
        // straight to drinking or throwing.
        if (volume < max && !p.isCrouching()) {
            BlockHitResult blockhitresult = getPlayerPOVHitResult(level, p, ClipContext.Fluid.SOURCE_ONLY);
            // Only live clouds owned by an EnderDragon within 2 blocks of the player's box count.
            // Each fill shrinks the first one found by 0.5 radius.
            List<AreaEffectCloud> list = level.getEntitiesOfClass(AreaEffectCloud.class, p.getBoundingBox().inflate(2.0), e -> e != null && e.isAlive() && e.getOwner() instanceof EnderDragon);
            if (!list.isEmpty() && (empty || contents.is(Items.DRAGON_BREATH))) {
                AreaEffectCloud areaeffectcloud = list.getFirst();
                areaeffectcloud.setRadius(areaeffectcloud.getRadius() - 0.5F);
                level.playSound(null, p.getX(), p.getY(), p.getZ(), SoundEvents.BOTTLE_FILL_DRAGONBREATH, SoundSource.NEUTRAL, 1.0F, 1.0F);
                level.gameEvent(p, GameEvent.FLUID_PICKUP, p.position());
                if (p instanceof ServerPlayer serverplayer) {
                    CriteriaTriggers.PLAYER_INTERACTED_WITH_ENTITY.trigger(serverplayer, bottle, areaeffectcloud);
                }
                // Dragon's breath is stored as the item, with an empty potion.
                return InteractionResultHolder.sidedSuccess(getFinalBottle(bottle, PotionContents.EMPTY, new ItemStack(Items.DRAGON_BREATH), p, true, true), level.isClientSide);
            }

            if (blockhitresult.getType() == HitResult.Type.BLOCK) {
                BlockPos blockpos = blockhitresult.getBlockPos();
                // Water source blocks are only checked on the server. On the client this falls
                // through to drinking.
                // As in useOn, water goes only into an empty bottle or one already holding water.
                if (level instanceof ServerLevel serverlevel && (empty || getActualPotion(potion) == Potions.WATER.value())) {
                    // The player must be allowed to interact at that position, and the block must
                    // be water itself.
                    if (p.mayInteract(serverlevel, blockpos) && level.getBlockState(blockpos).is(Blocks.WATER)) {
                        level.playSound(null, blockpos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                        return InteractionResultHolder.sidedSuccess(getFinalBottle(bottle, new PotionContents(Potions.WATER), contents, p, true, true), level.isClientSide);
                    }
                }
            }
        }

        // A missing component (an emptied bottle) or the PotionContents.EMPTY instance holds no
        // potion. consumeFlag lets a stored item (honey, dragon's breath) be drunk too.
        boolean potionFlag = potion != null && potion != PotionContents.EMPTY;
        boolean consumeFlag = !contents.isEmpty();
        if(!potionFlag && !consumeFlag) return InteractionResultHolder.pass(bottle);

        // A bottle whose module is active throws its potion instead of being drunk; bottles
        // holding only a stored item are always drunk.
        boolean active = ModuleUtil.getSpecsActive(bottle);
        if (active && potionFlag) return Throw(level, p, bottle, hand);

        // Starts the drinking use at once; finishUsingItem runs when it completes.
        return ItemUtils.startUsingInstantly(level, p, hand);
    }

    //Consuming
    @Override
    public @NotNull ItemStack finishUsingItem(@NotNull ItemStack bottle, @NotNull Level level, @NotNull LivingEntity p) {

        // A non-player drinker gets a null player: effects still land on p, but instant effects
        // have no source.
        Player player = p instanceof Player ? (Player)p : null;
        ItemStack contents = AdvancedItemUtil.getSpecsContents(bottle);
        PotionContents potion = bottle.get(DataComponents.POTION_CONTENTS);
        Potion actualpotion = getActualPotion(potion);

        if (player instanceof ServerPlayer serverplayer) CriteriaTriggers.CONSUME_ITEM.trigger(serverplayer, bottle);

        if (!level.isClientSide()) {
            //Covers Honey and Dragon breath
            if(!contents.isEmpty()) p.removeEffect(MobEffects.POISON);
            else if(actualpotion != null) {
                // Instant effects such as healing apply once with a strength factor of 1.0;
                // lasting effects are added as a new instance copied from the potion's.
                for(MobEffectInstance mobeffectinstance : actualpotion.getEffects()) {
                    if (mobeffectinstance.getEffect().value().isInstantenous()) {
                        mobeffectinstance.getEffect().value().applyInstantenousEffect(player, player, p, mobeffectinstance.getAmplifier(), 1.0D);
                    } else {
                        p.addEffect(new MobEffectInstance(mobeffectinstance));
                    }
                }
            }
        }

        if (player != null) player.awardStat(Stats.ITEM_USED.get(this));
        // Drinking honey emits no DRINK game event; everything else does.
        if (!contents.is(Items.HONEY_BOTTLE)) p.gameEvent(GameEvent.DRINK);

        // The bottle loses one dose, and the last dose returns the empty item.
        return getFinalBottle(bottle, bottle.get(DataComponents.POTION_CONTENTS), contents, player, false, true);
    }

    @SuppressWarnings("deprecation")
    @Override
    public @NotNull InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        Player player = context.getPlayer();
        // A player is required because every result is put into that player's hand.
        if(player == null) return InteractionResult.PASS;

        ItemStack bottle = context.getItemInHand();
        PotionContents potion = bottle.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        Potion actualpotion = getActualPotion(potion);
        Item contents = AdvancedItemUtil.getSpecsContents(bottle).getItem();
        ItemStack stack = new ItemStack(Items.AIR);
        BlockPos blockpos = context.getClickedPos();
        BlockState blockstate = level.getBlockState(blockpos);
        FluidState fluidstate = level.getFluidState(blockpos);

        int volume = AdvancedItemUtil.getSpecsVolume(bottle)[0];
        int max = AdvancedItemUtil.getSpecsVolume(bottle)[1];

        int cauldronlvl = 0;
        int beehivelvl = 0;

        // This uses the same pickup rule as use: there must be spare volume and the player must
        // not be crouching.
        boolean pickup = volume < max && !player.isCrouching();
        boolean empty = getEmpty(bottle);
        // The levels are read only for water cauldrons and beehives; anything else leaves them at
        // 0, which the checks below treat as no water and a hive that is not full.
        if(blockstate.is(Blocks.WATER_CAULDRON)) cauldronlvl = level.getBlockState(blockpos).getValue(LayeredCauldronBlock.LEVEL);
        if(blockstate.is(BlockTags.BEEHIVES)) beehivelvl = level.getBlockState(blockpos).getValue(BeehiveBlock.HONEY_LEVEL);

        //Pickup Water from Cauldron, Water and honey from hive
        if(pickup)
        {
            // Honey level 5 is a full hive; taking honey resets it to 0 and stores a honey bottle.
            if(beehivelvl == 5 && (empty || contents == Items.HONEY_BOTTLE))
            {
                level.playSound(null, blockpos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                level.setBlockAndUpdate(blockpos, blockstate.setValue(BeehiveBlock.HONEY_LEVEL, 0));
                context.getPlayer().setItemInHand(context.getHand(), getFinalBottle(bottle, PotionContents.EMPTY, new ItemStack(Items.HONEY_BOTTLE), context.getPlayer(), true, true));
                return InteractionResult.SUCCESS;
            }
            // Water goes only into an empty bottle or one already holding water. A water cauldron
            // is tried before any water fluid at the clicked spot, and the fluid check accepts any
            // water fluid state.
            if(empty || actualpotion == Potions.WATER.value())
            {
                if(cauldronlvl != 0)
                {
                    // Example: level 3 becomes 2 and stays a water cauldron, while level 1 becomes
                    // 0 and turns into a plain cauldron.
                    cauldronlvl--;
                    level.playSound(null, blockpos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);

                    if(cauldronlvl == 0) level.setBlockAndUpdate(blockpos, Blocks.CAULDRON.defaultBlockState());
                    else level.setBlockAndUpdate(blockpos, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, cauldronlvl));
                    context.getPlayer().setItemInHand(context.getHand(), getFinalBottle(bottle, new PotionContents(Potions.WATER), stack, context.getPlayer(), true, true));
                    return InteractionResult.SUCCESS;
                }
                else if(fluidstate.is(FluidTags.WATER))
                {
                    level.playSound(null, blockpos, SoundEvents.BOTTLE_FILL, SoundSource.BLOCKS, 1.0F, 1.0F);
                    context.getPlayer().setItemInHand(context.getHand(), getFinalBottle(bottle, new PotionContents(Potions.WATER), stack, context.getPlayer(), true, true));
                    return InteractionResult.SUCCESS;
                }
            }
        }

        //Placing Water
        if(actualpotion != Potions.WATER.value()) return InteractionResult.PASS;
        // Pouring happens only when nothing was picked up above, for example when the bottle is
        // full or the player crouches; only water bottles pour, and never onto a bottom face.
        if(context.getClickedFace() != Direction.DOWN && blockstate.is(BlockTags.CONVERTABLE_TO_MUD))
        {
            level.playSound(null, blockpos, SoundEvents.GENERIC_SPLASH, SoundSource.BLOCKS, 1.0F, 1.0F);

            // Pouring onto mud-convertible ground costs one dose.
            context.getPlayer().setItemInHand(context.getHand(), getFinalBottle(bottle, new PotionContents(Potions.WATER), stack, context.getPlayer(), false, true));
            context.getPlayer().awardStat(Stats.ITEM_USED.get(bottle.getItem()));
            if (!level.isClientSide()) {
                ServerLevel serverlevel = (ServerLevel)level;

                // Five splash particles appear at random spots over the top of the block.
                for(int i = 0; i < 5; ++i) {
                    serverlevel.sendParticles(ParticleTypes.SPLASH, blockpos.getX() + level.random.nextDouble(), blockpos.getY() + 1, blockpos.getZ() + level.random.nextDouble(), 1, 0.0D, 0.0D, 0.0D, 1.0D);
                }
            }

            level.playSound(null, blockpos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.gameEvent(null, GameEvent.FLUID_PLACE, blockpos);
            level.setBlockAndUpdate(blockpos, Blocks.MUD.defaultBlockState());

            return InteractionResult.SUCCESS;
        }
        else if(blockstate.is(Blocks.CAULDRON) || (blockstate.is(Blocks.WATER_CAULDRON) &&  cauldronlvl != 3))
        {
            // An empty cauldron has level 0 here and becomes level 1. A water cauldron at level 1
            // or 2 rises by one, and level 3 is full.
            level.playSound(null, blockpos, SoundEvents.BOTTLE_EMPTY, SoundSource.BLOCKS, 1.0F, 1.0F);
            level.setBlockAndUpdate(blockpos, Blocks.WATER_CAULDRON.defaultBlockState().setValue(LayeredCauldronBlock.LEVEL, cauldronlvl + 1));
            context.getPlayer().setItemInHand(context.getHand(), getFinalBottle(bottle, new PotionContents(Potions.WATER), stack, context.getPlayer(), false, true));
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    @Override
    public @NotNull ItemStack getDefaultInstance()
    {
        // The default is the empty item with no stored item and PotionContents.EMPTY, which
        // getEmpty reads as empty when the stored item comes back as air.
        ItemStack itemStack = new ItemStack(ModItems.ADVANCED_POTION_EMPTY.get());

        AdvancedItemUtil.setSpecsContents(itemStack, ItemStack.EMPTY);
        itemStack.set(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);

        return itemStack;
    }

    @Override
    public @NotNull Component getName(@NotNull ItemStack bottle) {
        ItemStack contents = AdvancedItemUtil.getSpecsContents(bottle);
        // A stored item names the bottle through a key built from that item's description id. This
        // is checked before emptiness, by reference against ItemStack.EMPTY.
        if(contents != ItemStack.EMPTY)
        {
            return Component.translatable("item.functionalfeatures.advanced_potion." + contents.getItem().getDescriptionId());
        }
        else if(getEmpty(bottle))
        {
            // An empty bottle uses the base key; a bottle holding only a potion falls through to
            // the potion name.
            return Component.translatable("item.functionalfeatures.advanced_potion");
        }
        else return super.getName(bottle);
    }

    @Override
    public boolean isBarVisible(@NotNull ItemStack pStack) {
        // The bar is hidden only when the bottle is empty.
        return !getEmpty(pStack);
    }

    @Override
    public int getBarWidth(@NotNull ItemStack pStack) {
        // The width comes from getBarVolume, which is not overridden in this class.
        return getBarVolume(pStack);
    }

    @Override
    public int getBarColor(@NotNull ItemStack itemstack)
    {
        PotionContents potioncontents = itemstack.get(DataComponents.POTION_CONTENTS);
        // The bar shows the potion's colour; bottles with no potion, such as those holding only
        // honey, use DEFAULT_BAR_COLOR.
        return potioncontents != null && potioncontents != PotionContents.EMPTY ? potioncontents.getColor() : DEFAULT_BAR_COLOR;
    }
}
