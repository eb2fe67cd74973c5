// Stand-in for Minecraft's Blocks: holds only what the mod calls.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    /**
     * Every block here is built from default properties, so it lacks the hardness, sound, light
     * and other settings the game gives each block.
     */
    public static final Block AIR = register("air", new Block(Properties.of()));
    public static final Block GOLD_BLOCK = register("gold_block", new Block(Properties.of()));
    public static final Block DIRT = register("dirt", new Block(Properties.of()));
    public static final Block OAK_SLAB = register("oak_slab", new SlabBlock(Properties.of()));
    /**
     * Mud, frosted ice and the fletching table are plain blocks here, while in the game each has
     * its own block class.
     */
    public static final Block MUD = register("mud", new Block(Properties.of()));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of()));
    public static final Block POWDER_SNOW = register("powder_snow", new PowderSnowBlock(Properties.of()));
    public static final Block FROSTED_ICE = register("frosted_ice", new Block(Properties.of()));
    public static final Block CAULDRON = register("cauldron", new CauldronBlock(Properties.of()));
    public static final Block WATER_CAULDRON = register("water_cauldron", new LayeredCauldronBlock(Properties.of()));
    public static final Block LAVA_CAULDRON = register("lava_cauldron", new LavaCauldronBlock(Properties.of()));
    public static final Block POWDER_SNOW_CAULDRON = register("powder_snow_cauldron", new LayeredCauldronBlock(Properties.of()));
    public static final Block BEEHIVE = register("beehive", new BeehiveBlock(Properties.of()));
    public static final Block RAIL = register("rail", new RailBlock(Properties.of()));
    public static final Block CAMPFIRE = register("campfire", new CampfireBlock(Properties.of()));
    public static final Block CANDLE = register("candle", new CandleBlock(Properties.of()));
    public static final Block CANDLE_CAKE = register("candle_cake", new CandleCakeBlock(Properties.of()));
    public static final Block FIRE = register("fire", new FireBlock(Properties.of()));
    public static final Block FLETCHING_TABLE = register("fletching_table", new Block(Properties.of()));
    public static final Block SMITHING_TABLE = register("smithing_table", new SmithingTableBlock(Properties.of()));
    public static final Block BEACON = register("beacon", new BeaconBlock(Properties.of()));

    private static Block register(String id, Block block) {
        BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block);
        return block;
    }
}
