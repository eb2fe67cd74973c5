// Stand-in for Minecraft's Blocks: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    public static final Block AIR = register("air", new Block(Properties.of().noLootTable().replaceable()));
    public static final Block STONE = register("stone", new Block(Properties.of().strength(1.5F)));
    public static final Block GOLD_BLOCK = register("gold_block", new Block(Properties.of().strength(3.0F)));
    public static final Block DIRT = register("dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block ROOTED_DIRT = register("rooted_dirt", new Block(Properties.of().strength(0.5F)));
    public static final Block OAK_LOG = register("oak_log", new Block(Properties.of().strength(2.0F).sound(SoundType.WOOD)));
    public static final Block MUD = register("mud", new Block(Properties.of().strength(0.5F)));
    public static final Block SHORT_GRASS = register("short_grass", new Block(Properties.of().noLootTable().replaceable().noOcclusion()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().noLootTable().replaceable().strength(100.0F)));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().noLootTable().replaceable().strength(100.0F).lightLevel(s -> 15)));
    public static final Block POWDER_SNOW = register("powder_snow", new PowderSnowBlock(Properties.of().noLootTable().strength(0.25F)));
    public static final Block FROSTED_ICE = register("frosted_ice", new Block(Properties.of().noLootTable().strength(0.5F).noOcclusion()));
    public static final Block CAULDRON = register("cauldron", new CauldronBlock(Properties.of().strength(2.0F)));
    public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(Properties.of().strength(2.0F)));
    public static final Block LAVA_CAULDRON = register("lava_cauldron", new LavaCauldronBlock(Properties.of().strength(2.0F).lightLevel(s -> 15)));
    public static final Block POWDER_SNOW_CAULDRON = register("powder_snow_cauldron", new LayeredCauldronBlock(Properties.of().strength(2.0F)));
    public static final Block BEE_NEST = register("bee_nest", new BeehiveBlock(Properties.of().strength(0.3F)));
    public static final Block BEEHIVE = register("beehive", new BeehiveBlock(Properties.of().strength(0.6F)));
    public static final Block RAIL = register("rail", new RailBlock(Properties.of().strength(0.7F).noOcclusion()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of().strength(2.0F).lightLevel(s -> s.getValue(CampfireBlock.LIT) ? 15 : 0)));
    public static final Block CANDLE = register("candle", new CandleBlock(Properties.of().strength(0.1F).lightLevel(s -> s.getValue(CandleBlock.LIT) ? 3 : 0)));
    public static final Block CANDLE_CAKE = register("candle_cake", new CandleCakeBlock(Properties.of().strength(0.5F).lightLevel(s -> s.getValue(CandleCakeBlock.LIT) ? 3 : 0)));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of().noLootTable().replaceable().noOcclusion().lightLevel(s -> 15)));
    public static final Block FLETCHING_TABLE = register("fletching_table", new Block(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block SMITHING_TABLE = register("smithing_table", new SmithingTableBlock(Properties.of().strength(2.5F).sound(SoundType.WOOD)));
    public static final Block BEACON = register("beacon", new BeaconBlock(Properties.of().strength(3.0F).lightLevel(s -> 15)));

    private static <T extends Block> T register(String id, T block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block);
        return block;
    }
}
