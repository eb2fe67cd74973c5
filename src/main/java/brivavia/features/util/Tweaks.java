/*
 * Gathers standalone gameplay helpers that share no state. They cover a ring of frosted ice under
 * a horse, enchantment level and holder lookups, a custom piglin barter loot roll, villager trade
 * registration, a fletching table menu provider, a fire-lighting use action, and a firework boost
 * while gliding. Each is a static method called with the entity, stack or context it acts on.
 * Those that place blocks or spawn entities act directly on the given level.
 */
package brivavia.features.util;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import brivavia.features.item.ModItems;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.screen.FletchingTableMenu;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.FireworkRocketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.item.trading.ItemCost;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseFireBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CampfireBlock;
import net.minecraft.world.level.block.CandleBlock;
import net.minecraft.world.level.block.CandleCakeBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class Tweaks {

    public static void doHorseFrost(AbstractHorse horse, int enchantmentLevel) {
        // Make frost ring
        Level level = horse.level();
        // The radius grows with level. For level 2 it is 3, so a 7 by 7 square at the horse's feet
        // is scanned and water within 3.25 blocks turns to ice.
        int radius = 1 + enchantmentLevel;
        // getOnPos is the block the horse stands on, so only that single y level is scanned.
        BlockPos blockpos = horse.getOnPos();
        horse.getDeltaMovement().normalize().scale(radius);
        BlockPos from = blockpos.offset(-radius, 0, -radius);
        BlockPos to = blockpos.offset(radius, 0, radius);

        // Only blocks that are water turn into frosted ice; every other block in the square is
        // left as it is.
        for (BlockPos target : BlockPos.betweenClosed(from, to)) {
            // closerThan compares the squared distance, strictly below (radius + 0.25) squared,
            // which cuts the square's corners. With radius 3, the offset (3,0) at 3.0 and (3,1) at
            // about 3.16 are frozen, while (3,2) at about 3.61 and the corner (3,3) at about 4.24
            // stay water.
            if (level.getBlockState(target).is(Blocks.WATER) && target.closerThan(blockpos, radius + 0.25D)) {
                level.setBlock(target, Blocks.FROSTED_ICE.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    /**
     * Walks the enchantments returned by getEnchantmentsForCrafting until one matches the key, so
     * an enchantment the stack lacks yields 0.
     */
    public static int getEnchantment(ItemStack stack, ResourceKey<Enchantment> enchantment) {
        ItemEnchantments enchantments = EnchantmentHelper.getEnchantmentsForCrafting(stack);
        for (Holder<Enchantment> holder : enchantments.keySet()) {
            if (holder.is(enchantment)) {
                return enchantments.getLevel(holder);
            }
        }
        return 0;
    }

    /**
     * Throws, rather than returning null, if the enchantment registry or the key cannot be found.
     */
    public static Holder<Enchantment> getEnchantment(ResourceKey<Enchantment> enc, Level level) {
        return level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(enc);
    }

    /**
     * Rolls the loot table functionalfeatures:gameplay/piglin_bartering_special, with the piglin
     * as this-entity, under the piglin barter parameter set. It must run on the server: it
     * requires a non-null server and casts the level to ServerLevel.
     */
    public static List<ItemStack> getBarterResponseItems(Piglin piglin) {
        ResourceLocation lootloc = ResourceLocation.fromNamespaceAndPath("functionalfeatures", "gameplay/piglin_bartering_special");
        ResourceKey<LootTable> lootkey = ResourceKey.create(Registries.LOOT_TABLE, lootloc);
        LootTable loottable = Objects.requireNonNull(piglin.level().getServer()).reloadableRegistries().getLootTable(lootkey);
        LootParams.Builder builder = new LootParams.Builder((ServerLevel) piglin.level()).withParameter(LootContextParams.THIS_ENTITY, piglin);
        return loottable.getRandomItems(builder.create(LootContextParamSets.PIGLIN_BARTER));
    }

    /**
     * Adds a listing that ignores trader and random and builds the same offer every time. Only the
     * two stacks' item types are kept, each as a cost of one item, so their counts and components
     * are dropped. max is the use limit, xp the villager experience, and mult the price
     * multiplier.
     */
    public static void addTrade(ItemStack itemStack1, ItemStack itemStack2, ItemStack result, int max, int xp, float mult, List<VillagerTrades.ItemListing> trades) {
        ItemCost cost1 = new ItemCost(itemStack1.getItem());
        Optional<ItemCost> cost2 = Optional.of(new ItemCost(itemStack2.getItem()));
        trades.add(((trader, random) ->
                new MerchantOffer(cost1, cost2, result,max, xp, mult)));
    }

    /**
     * Single-cost form of the two-cost addTrade, with no second cost.
     */
    public static void addTrade(ItemStack itemStack1, ItemStack result, int max, int xp, float mult, List<VillagerTrades.ItemListing> trades) {
        ItemCost cost1 = new ItemCost(itemStack1.getItem());
        trades.add(((trader, random) ->
                new MerchantOffer(cost1, result,max, xp, mult)));
    }

    /**
     * The menu is bound to level and blockPos through ContainerLevelAccess, and its title is a
     * fixed literal rather than a translated key.
     */
    public static MenuProvider getFletchingMenuProvider(BlockState state, Level level, BlockPos blockPos) {
        return new SimpleMenuProvider(
                (containerId, inv, player) -> new FletchingTableMenu(containerId, inv, ContainerLevelAccess.create(level, blockPos)), Component.literal("Fletching Table"));
    }

    /**
     * If the clicked block is a campfire, candle or candle cake that can be lit, it is set LIT.
     * Otherwise fire is placed against the clicked face when BaseFireBlock allows it there, and
     * FAIL is returned when it does not.
     */
    public static InteractionResult useOn(UseOnContext context) {
        Player player = context.getPlayer();
        Level level = context.getLevel();
        BlockPos blockpos = context.getClickedPos();
        BlockState blockstate = level.getBlockState(blockpos);
        if (!CampfireBlock.canLight(blockstate) && !CandleBlock.canLight(blockstate) && !CandleCakeBlock.canLight(blockstate)) {
            BlockPos firePos = blockpos.relative(context.getClickedFace());
            if (BaseFireBlock.canBePlacedAt(level, firePos, context.getHorizontalDirection())) {
                // Pitch is random in the range 0.8 to 1.2.
                level.playSound(player, firePos, SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.4F + 0.8F);
                BlockState fireState = BaseFireBlock.getState(level, firePos);
                level.setBlock(firePos, fireState, Block.UPDATE_ALL_IMMEDIATE);
                level.gameEvent(player, GameEvent.BLOCK_PLACE, blockpos);
                ItemStack itemstack = context.getItemInHand();
                // The advancement trigger and the durability loss happen only for a server player;
                // the lit-block branch below instead takes durability whenever any player is
                // present.
                if (player instanceof ServerPlayer serverPlayer) {
                    CriteriaTriggers.PLACED_BLOCK.trigger(serverPlayer, firePos, itemstack);
                    itemstack.hurtAndBreak(1, player, LivingEntity.getSlotForHand(context.getHand()));
                }

                return InteractionResult.SUCCESS;
            } else {
                return InteractionResult.FAIL;
            }
        } else {
            level.playSound(player, blockpos, SoundEvents.FIRECHARGE_USE, SoundSource.BLOCKS, 1.0F, level.getRandom().nextFloat() * 0.4F + 0.8F);
            level.setBlock(blockpos, blockstate.setValue(BlockStateProperties.LIT, true), Block.UPDATE_ALL_IMMEDIATE);
            level.gameEvent(player, GameEvent.BLOCK_CHANGE, blockpos);
            // A null player gets no durability loss.
            if (player != null) {
                context.getItemInHand().hurtAndBreak(1, player, LivingEntity.getSlotForHand(context.getHand()));
            }

            return InteractionResult.SUCCESS;
        }
    }

    /**
     * Runs only on the server while the player is gliding. It launches a firework from the first
     * rocket in the main inventory; failing that, from a fresh rocket for an instabuild player;
     * failing that, from the first advanced bundle with a quiver module. The rocket entity is
     * built with the player as the entity it is attached to.
     */
    public static void ElytraBoost(Player player) {
        Level level = player.level();
        if (player.isFallFlying() && !level.isClientSide()) {
            Inventory inventory = player.getInventory();
            ItemStack stack = ItemStack.EMPTY;
            ItemStack quiver = ItemStack.EMPTY;
            // INVENTORY_SIZE covers only the main inventory slots, so armour and offhand rockets
            // are not found.
            for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
                ItemStack slotStack = inventory.getItem(i);
                if (slotStack.getItem() instanceof FireworkRocketItem) {
                    stack = slotStack;
                    break;
                }
            }
            for (int i = 0; i < Inventory.INVENTORY_SIZE; i++) {
                ItemStack slotStack = inventory.getItem(i);
                if (slotStack.is(ModItems.ADVANCED_BUNDLE.get()) && ModuleUtil.hasModule(slotStack,  ModItems.QUIVER_MODULE.get())) {
                    quiver = slotStack;
                    break;
                }
            }
            // An instabuild player with no rocket gets a fresh one, so the bundle is never drawn
            // from.
            if (stack == ItemStack.EMPTY && player.getAbilities().instabuild)
                stack = new ItemStack(Items.FIREWORK_ROCKET);
            if (stack == ItemStack.EMPTY && quiver != ItemStack.EMPTY) {
                List<ItemStack> contents = AdvancedBundleItem.getContentList(quiver);
                for (ItemStack content : contents) {
                    if (content.getItem() instanceof FireworkRocketItem) {
                        // The rocket is copied out and the bundle's own stack is shrunk by one.
                        // The changed stack, unless emptied, is moved to the front before the list
                        // is saved back, so shrinking the copy later changes nothing stored.
                        stack = content.copy();
                        contents.remove(content);
                        content.shrink(1);
                        if(!content.isEmpty()) contents.addFirst(content);
                        ((AdvancedBundleItem)quiver.getItem()).setContentList(quiver, contents, player);
                        break;
                    }
                }
            }
            // For a rocket found in the inventory, shrink takes one from the real slot. For an
            // instabuild player nothing is consumed.
            if (stack != ItemStack.EMPTY) {
                level.addFreshEntity(new FireworkRocketEntity(level, stack, player));
                if (!player.getAbilities().instabuild)
                    stack.shrink(1);
            }
        }
    }
}
