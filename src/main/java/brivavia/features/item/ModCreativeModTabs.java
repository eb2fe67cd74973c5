/*
 * Registers one creative-mode inventory tab in the functionalfeatures namespace and fills it with
 * blocks and items held by ModBlocks and ModItems. Nothing is built at class load:
 * register(eventBus) gives CREATIVE_MODE_TABS to the mod event bus, and the registry then runs the
 * builder lambda. Later, when the tab's contents are built, the displayItems lambda calls get() on
 * each block and item holder. So ModBlocks and ModItems must be registered too, or those holders
 * have no value to return.
 */
package brivavia.features.item;

import java.util.function.Supplier;

import brivavia.features.block.ModBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModCreativeModTabs {
    /**
     * The namespace combines with the name passed to register below to form the tab id
     * functionalfeatures:jeff_main_tab.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "functionalfeatures");

    /**
     * The holder only gets a tab once registration has run, so read it after that. The icon is
     * also a supplier, so MOD_TOOL is only resolved when the icon is first needed. The order of
     * accept calls is the order in which stacks appear in the tab.
     */
    public static final Supplier<CreativeModeTab> JEFF_MAIN_TAB = CREATIVE_MODE_TABS.register("jeff_main_tab",
            () -> CreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.MOD_TOOL.get()))
                    .title(Component.translatable("creativetab.jeff_main_tab"))
                    .displayItems((pParameters, pOutput) -> {

                        //Functional blocks
                        pOutput.accept(ModBlocks.MOD_TABLE.get());
                        // The wet and solid sponge variants are separate blocks, so each needs its
                        // own entry right after the dry one.
                        pOutput.accept(ModBlocks.LAVA_SPONGE.get());
                        pOutput.accept(ModBlocks.LAVA_SPONGE_WET.get());
                        pOutput.accept(ModBlocks.LAVA_SPONGE_SOLID.get());

                        pOutput.accept(ModItems.TOUGH_FABRIC.get());

                        pOutput.accept(ModBlocks.IRON_ALLOY_BLOCK.get());
                        pOutput.accept(ModItems.IRON_ALLOY.get());

                        //Smithing Template
                        pOutput.accept(ModItems.TIER_SMITHING_TEMPLATE.get());
                        pOutput.accept(ModItems.MERGE_SMITHING_TEMPLATE.get());

                        //Functional items
                        pOutput.accept(ModItems.MOD_TOOL.get());
                        pOutput.accept(ModItems.NETHERITE_ADZE.get());
                        pOutput.accept(ModItems.NETHERITE_MATTOCK.get());
                        pOutput.accept(ModItems.OBSIDIAN_SHARD.get());

                        //Container and ammo items
                        pOutput.accept(ModItems.ADVANCED_BUNDLE.get());
                        // Only the empty bucket and bottle are listed here; the ADVANCED_BUCKET
                        // and ADVANCED_POTION items registered in ModItems are not added to this
                        // tab.
                        pOutput.accept(ModItems.ADVANCED_BUCKET_EMPTY.get());
                        pOutput.accept(ModItems.ADVANCED_POTION_EMPTY.get());
                        pOutput.accept(ModItems.SPLASH_AMMO.get());
                        pOutput.accept(ModItems.LINGER_AMMO.get());

                        //Modules
                        pOutput.accept(ModItems.BLANK_MODULE.get());
                        pOutput.accept(ModItems.PICKUP_MODULE.get());
                        pOutput.accept(ModItems.QUIVER_MODULE.get());
                        pOutput.accept(ModItems.SPLASH_MODULE.get());
                        pOutput.accept(ModItems.XP_MODULE.get());

                        //Enchant medallions
                        pOutput.accept(ModItems.ENCHANT_MEDALLION.get());
                        pOutput.accept(ModItems.DIG_ENCHANT_MEDALLION.get());
                        pOutput.accept(ModItems.SWIM_ENCHANT_MEDALLION.get());
                        pOutput.accept(ModItems.TRIDENT_ENCHANT_MEDALLION.get());

                        // Horse gear is grouped here: the four horseshoes from iron to netherite,
                        // then the spur module.
                        pOutput.accept(ModItems.HORSESHOE_IRON.get());
                        pOutput.accept(ModItems.HORSESHOE_GOLD.get());
                        pOutput.accept(ModItems.HORSESHOE_DIAMOND.get());
                        pOutput.accept(ModItems.HORSESHOE_NETHERITE.get());
                        pOutput.accept(ModItems.SPUR_MODULE.get());

                        pOutput.accept(ModItems.BLANK_TOTEM.get());
                        pOutput.accept(ModItems.TOTEM_BEACON.get());

                        pOutput.accept(ModItems.GOLD_TRINKET_MODULE.get());

                        pOutput.accept(ModItems.ALCHEMY_STONE.get());

                        //Arrows
                        pOutput.accept(ModItems.AMETHYST_ARROW.get());
                        pOutput.accept(ModItems.ECHO_ARROW.get());
                        pOutput.accept(ModItems.OBSIDIAN_ARROW.get());
                        pOutput.accept(ModItems.PRISMARINE_ARROW.get());

                    }).build());

    /**
     * Call this once with the mod event bus during mod setup, before registry events fire, or the
     * tab is never added.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
