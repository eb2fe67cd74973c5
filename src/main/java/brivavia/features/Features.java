package brivavia.features;

import brivavia.features.block.ModBlocks;
import brivavia.features.block.entity.ModBlockEntities;
import brivavia.features.component.ModDataComponents;
import brivavia.features.item.ModCreativeModTabs;
import brivavia.features.item.ModItems;
import brivavia.features.loot.ModLootModifiers;
import brivavia.features.screen.ModMenuTypes;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

/**
 * The mod's start. The loader builds it once with the mod event bus, before any registration event
 * fires, so every deferred register is hooked to the bus here.
 */
@Mod("functionalfeatures")
public class Features {
    public Features(IEventBus modEventBus, ModContainer modContainer) {
        ModItems.register(modEventBus);
        // ModBlocks also adds a block item per block to ModItems.ITEMS.
        ModBlocks.register(modEventBus);
        ModBlockEntities.register(modEventBus);
        ModDataComponents.register(modEventBus);
        ModCreativeModTabs.register(modEventBus);
        ModLootModifiers.register(modEventBus);
        ModMenuTypes.register(modEventBus);
    }
}
