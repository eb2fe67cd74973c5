/*
 * Declares the mod's blocks in a deferred block register under the "functionalfeatures" namespace
 * and pairs each block with a block item of the same name. Every field goes through registerBlock,
 * which hands the block factory to the register and adds a matching item to ModItems.ITEMS.
 * Nothing is created until register attaches the register to the event bus.
 */
package brivavia.features.block;

import java.util.function.Function;

import brivavia.features.block.custom.LavaSpongeBlock;
import brivavia.features.block.custom.TinkerStationBlock;
import brivavia.features.block.custom.WetLavaSpongeBlock;
import brivavia.features.item.ModItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("functionalfeatures");

    public static final DeferredBlock<Block> LAVA_SPONGE = registerBlock("lava_sponge",
            properties -> new LavaSpongeBlock(properties.strength(1f).sound(SoundType.SPONGE)));
    public static final DeferredBlock<Block> LAVA_SPONGE_SOLID = registerBlock("lava_sponge_solid",
            properties -> new Block(properties.strength(6f).sound(SoundType.SPONGE)));
    public static final DeferredBlock<Block> LAVA_SPONGE_WET = registerBlock("lava_sponge_wet",
            properties -> new WetLavaSpongeBlock(properties.strength(1f).sound(SoundType.SPONGE)));
    public static final DeferredBlock<Block> MOD_TABLE = registerBlock("mod_table",
            properties -> new TinkerStationBlock(properties.destroyTime(2f).sound(SoundType.WOOD)));
    public static final DeferredBlock<Block> IRON_ALLOY_BLOCK = registerBlock("iron_alloy_block",
            properties -> new Block(properties.strength(4f).lightLevel((pState) -> 8).sound(SoundType.METAL)));




    private static <T extends Block> DeferredBlock<T> registerBlock(String name, Function<BlockBehaviour.Properties, T> function) {
        // The factory receives fresh properties, which each field's lambda adjusts before it
        // constructs the block.
        DeferredBlock<T> toReturn = BLOCKS.registerBlock(name, function);
        registerBlockItem(name, toReturn);
        return toReturn;
    }

    private static <T extends Block>void registerBlockItem(String name, DeferredBlock<T> block) {
        // block.get() sits inside the item factory, so the block is looked up only when the item
        // is created, not when this class loads.
        ModItems.ITEMS.registerItem(name, properties -> new BlockItem(block.get(), properties));
    }

    public static void register(IEventBus eventBus) {
        // Until this runs with the mod event bus, none of the blocks above exist and no
        // DeferredBlock.get() can resolve.
        BLOCKS.register(eventBus);
    }
}
