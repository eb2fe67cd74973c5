/*
 * Registers the tinker station's block entity type under "functionalfeatures", tied only to the
 * MOD_TABLE block. register must be called with the mod event bus before the type can be fetched.
 */
package brivavia.features.block.entity;

import java.util.function.Supplier;

import brivavia.features.block.ModBlocks;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(BuiltInRegistries.BLOCK_ENTITY_TYPE, "functionalfeatures");

    public static final Supplier<BlockEntityType<TinkerStationEntity>> TINKER_STATION_ENTITY =
            BLOCK_ENTITIES.register(
                    "tinker_station_entity",
                    () -> BlockEntityType.Builder.of(TinkerStationEntity::new, ModBlocks.MOD_TABLE.get()).build(null)
            );

    public static void register(IEventBus eventBus) {
        BLOCK_ENTITIES.register(eventBus);
    }
}
