// Stand-in for Minecraft's Fluids: holds only what the mod calls.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Fluids {
    public static final Fluid EMPTY = register("empty", new Fluid());
    public static final FlowingFluid FLOWING_WATER = register("flowing_water",
            new FlowingFluid(false, () -> Blocks.WATER, () -> Items.WATER_BUCKET, () -> SoundEvents.BUCKET_FILL));
    public static final FlowingFluid WATER = register("water",
            new FlowingFluid(true, () -> Blocks.WATER, () -> Items.WATER_BUCKET, () -> SoundEvents.BUCKET_FILL));
    public static final FlowingFluid FLOWING_LAVA = register("flowing_lava",
            new FlowingFluid(false, () -> Blocks.LAVA, () -> Items.LAVA_BUCKET, () -> SoundEvents.BUCKET_FILL_LAVA));
    public static final FlowingFluid LAVA = register("lava",
            new FlowingFluid(true, () -> Blocks.LAVA, () -> Items.LAVA_BUCKET, () -> SoundEvents.BUCKET_FILL_LAVA));

    static {
        link(WATER, FLOWING_WATER);
        link(LAVA, FLOWING_LAVA);
    }

    private static <T extends Fluid> T register(String id, T fluid) {
        BuiltInRegistries.FLUID.register(ResourceLocation.withDefaultNamespace(id), fluid);
        return fluid;
    }

    private static void link(FlowingFluid source, FlowingFluid flowing) {
        source.sourceFluid = source;
        source.flowingFluid = flowing;
        flowing.sourceFluid = source;
        flowing.flowingFluid = flowing;
    }
}
