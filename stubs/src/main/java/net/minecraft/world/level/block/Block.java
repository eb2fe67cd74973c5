// Stand-in for Minecraft's Block: holds only what the mod calls.
package net.minecraft.world.level.block;

import java.util.Map;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
    public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
    private BlockState defaultState;
    private String descriptionId;
    private Item item;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this, Map.of());
    }

    @Override
    protected MapCodec<? extends Block> codec() {
        return CODEC;
    }

    protected final void registerDefaultState(BlockState state) {
        this.defaultState = state;
    }

    public final BlockState defaultBlockState() {
        return defaultState;
    }

    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(this);
            descriptionId = id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath().replace('/', '.');
        }
        return descriptionId;
    }

    // The block item registered for this block, or air.
    @Override
    public Item asItem() {
        if (item == null) {
            for (Item candidate : BuiltInRegistries.ITEM) {
                if (candidate instanceof BlockItem blockItem && blockItem.getBlock() == this) {
                    item = candidate;
                    break;
                }
            }
        }
        return item == null ? Items.AIR : item;
    }

    // Drops the block's item on a server level (unless it has no loot), then lets the block add
    // its own drops.
    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        if (level instanceof ServerLevel serverLevel) {
            Item drop = state.getBlock().asItem();
            if (state.getBlock().hasDrops() && drop != Items.AIR) {
                popResource(level, pos, new ItemStack(drop));
            }
            state.spawnAfterBreak(serverLevel, pos, ItemStack.EMPTY, true);
        }
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        if (!level.isClientSide() && !stack.isEmpty()) {
            level.addFreshEntity(new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
        }
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.BLOCK.getKey(this) + "}";
    }
}
