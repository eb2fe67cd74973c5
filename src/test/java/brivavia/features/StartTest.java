/*
 * Checks that starting the host brings the mod up, then reads what that start left behind:
 * registry entries, bus subscribers, network payloads, key mappings, item properties and applied
 * mixins. A second test searches pom.xml for the compile classpath scope, and a third builds the
 * creative tab and compares its items, icon and title. The registry tests read static state filled
 * by Host.start(), so each one calls it before any assertion.
 */
package brivavia.features;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import brivavia.features.block.ModBlocks;
import brivavia.features.block.entity.ModBlockEntities;
import brivavia.features.component.ModDataComponents;
import brivavia.features.event.ClientEvents;
import brivavia.features.event.ClientRegistrationEvents;
import brivavia.features.event.FovEvent;
import brivavia.features.event.ModEventBusEvents;
import brivavia.features.event.ModEvents;
import brivavia.features.item.ModCreativeModTabs;
import brivavia.features.item.ModItems;
import brivavia.features.loot.AddItemModifier;
import brivavia.features.loot.ModLootModifiers;
import brivavia.features.loot.RemoveItemModifier;
import brivavia.features.screen.ModMenuTypes;
import brivavia.features.util.ContainerAccessor;
import brivavia.features.util.KeyBindings;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.loading.Host;
import net.neoforged.fml.loading.MixinAgent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.Test;

/**
 * The host starts the mod and builds its creative tab.
 */
class StartTest {

    /**
     * Puts every id in the functionalfeatures namespace, so id("mod_table") names
     * functionalfeatures:mod_table for both the registry lookups and the payload keys below.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("functionalfeatures", path);
    }

    /**
     * Every assertion after the first line depends on the start having run, so Host.start() must
     * stay the first statement.
     */
    @Test
    void modLoadsOnTheHost() {
        Host host = Host.start();
        // The object the host constructed for the mod must be the Features class from this
        // package.
        assertInstanceOf(Features.class, host.modInstance);

        // Every register bound: items with the block items, blocks, the block entity type, the
        // components, the tab, the loot modifier codecs and the menu type.
        assertEquals(47, ModItems.ITEMS.getEntries().size());
        // The next line casts this item to BlockItem, so this check turns a wrong item type into a
        // clear failure instead of a ClassCastException.
        assertInstanceOf(BlockItem.class, BuiltInRegistries.ITEM.get(id("mod_table")));
        // assertSame needs the very block instance held by ModBlocks, not an equal one.
        assertSame(ModBlocks.MOD_TABLE.get(), ((BlockItem) BuiltInRegistries.ITEM.get(id("mod_table"))).getBlock());
        assertNotNull(ModBlockEntities.TINKER_STATION_ENTITY.get());
        // The count covers every registered component type, so adding or removing one means
        // changing this 8.
        assertEquals(8, ModDataComponents.DATA_COMPONENT_TYPES.getEntries().size());
        // A component type without a codec is not saved with the stack, so the modules list must
        // have one.
        assertNotNull(ModDataComponents.MODULES.get().codec());
        assertNotNull(ModCreativeModTabs.JEFF_MAIN_TAB.get());
        // The registered values must be the modifiers' own CODEC constants.
        assertSame(AddItemModifier.CODEC, ModLootModifiers.ADD_ITEM.get());
        assertSame(RemoveItemModifier.CODEC, ModLootModifiers.REMOVE_ITEM.get());
        assertNotNull(ModMenuTypes.FLETCHING_TABLE_MENU.get());

        // Subscribers on their buses, payloads, key mappings and client setup.
        assertEquals(List.of(ClientEvents.ClientForgeEvents.class, ClientRegistrationEvents.class, FovEvent.class, ModEventBusEvents.class, ModEvents.class),
                host.subscribers.stream().map(Host.Subscriber::type).sorted((a, b) -> a.getName().compareTo(b.getName())).toList());
        // The subscriber list above is sorted by class name before comparing, so the order in
        // which the host found the classes does not matter. This line then requires
        // ClientRegistrationEvents to sit on the MOD bus.
        assertEquals(EventBusSubscriber.Bus.MOD, host.subscribers.stream().filter(s -> s.type() == ClientRegistrationEvents.class).findFirst().orElseThrow().bus());
        // The ids are sorted by their string form, so exactly these four payloads must be
        // registered, in any order.
        assertEquals(List.of(id("boost"), id("cannot_apply"), id("module"), id("results")),
                PayloadRegistrar.PAYLOADS.keySet().stream().sorted((a, b) -> a.toString().compareTo(b.toString())).toList());
        assertTrue(RegisterKeyMappingsEvent.MAPPINGS.contains(KeyBindings.ACTIVATE_KEY));
        // A null result would mean client setup never gave the advanced potion its flask property.
        assertNotNull(ItemProperties.getProperty(ModItems.ADVANCED_POTION.get(), id("flask")));

        // The 15 mixins are applied, the horse one with its interface.
        assertTrue(MixinAgent.failures().isEmpty(), MixinAgent.failures().toString());
        // Sums the lists across every target class, so 15 is the total number of mixins applied,
        // not the number of classes they changed.
        assertEquals(15, MixinAgent.appliedMixins().values().stream().mapToInt(List::size).sum());
        // The horse class can only be a ContainerAccessor if the mixin added that interface when
        // the class was loaded.
        assertTrue(ContainerAccessor.class.isAssignableFrom(AbstractHorse.class));
    }

    /** The README's start runs on the main classpath, so the tests' data stays out of it. */
    @Test
    void startLeavesTheTestsOut() throws IOException {
        // A plain text search of pom.xml: it passes if that exact tag appears anywhere in the
        // file.
        assertTrue(Files.readString(Path.of("pom.xml")).contains("<classpathScope>compile</classpathScope>"));
    }

    /**
     * The tab shows 40 items while ModItems registers 47, so 7 registered items, such as the
     * netherite module, are left out of the tab on purpose.
     */
    @Test
    void creativeTabListsTheModsItemsInOrder() {
        // Starts the host again, so the tab is bound even when this test runs on its own.
        Host.start();
        CreativeModeTab tab = ModCreativeModTabs.JEFF_MAIN_TAB.get();
        // Each displayed stack is mapped to its registry path and the whole list must match.
        // Adding an item to the tab or changing the order of its entries means editing the
        // expected list.
        List<String> paths = tab.buildDisplayItems().stream()
                .map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath()).toList();
        assertEquals(List.of("mod_table", "lava_sponge", "lava_sponge_wet", "lava_sponge_solid", "tough_fabric",
                "iron_alloy_block", "iron_alloy", "tier_smithing_template", "merge_smithing_template", "mod_tool",
                "netherite_adze", "netherite_mattock", "obsidian_shard", "advanced_bundle", "advanced_bucket_empty",
                "advanced_bottle", "splash_ammo", "linger_ammo", "blank_module", "pickup_module", "quiver_module",
                "splash_module", "xp_module", "enchant_medallion", "dig_medallion", "swim_medallion",
                "trident_medallion", "iron_horseshoe", "gold_horseshoe", "diamond_horseshoe", "netherite_horseshoe",
                "spur", "blank_totem", "totem_beacon", "gold_trinket_module", "alchemy_stone", "amethyst_arrow",
                "echo_arrow", "obsidian_arrow", "prismarine_arrow"), paths);
        ItemStack icon = tab.getIconItem();
        assertSame(ModItems.MOD_TOOL.get(), icon.getItem());
        // The title is compared after translation, so it depends on the mod's language entry.
        assertEquals("Functional Features", tab.getDisplayName().getString());
    }
}
