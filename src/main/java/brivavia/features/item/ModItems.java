/*
 * Declares the items of the functionalfeatures namespace as deferred entries. Each field pairs a
 * registry name with a lambda that builds the item and its properties, and the registry event runs
 * that lambda later, not class loading. register(eventBus) attaches ITEMS to the mod event bus and
 * must be called during mod setup. Until then the DeferredItem fields are unbound, so get() calls
 * such as those in ModCreativeModTabs have nothing to return. Many entries are plain Item
 * instances that differ only in stack size, durability and rarity; the rest use custom item
 * classes configured through constructor arguments.
 */
package brivavia.features.item;

import java.util.ArrayList;

import brivavia.features.item.custom.AdvancedBucketItem;
import brivavia.features.item.custom.AdvancedBundleItem;
import brivavia.features.item.custom.AdvancedMinecartItem;
import brivavia.features.item.custom.AdvancedPotionItem;
import brivavia.features.item.custom.AdzeItem;
import brivavia.features.item.custom.CustomTemplateItem;
import brivavia.features.item.custom.HorseshoeItem;
import brivavia.features.item.custom.MattockItem;
import brivavia.features.item.custom.ModToolItem;
import brivavia.features.item.custom.SplashAmmoItem;
import brivavia.features.item.custom.arrows.AmethystArrowItem;
import brivavia.features.item.custom.arrows.EchoArrowItem;
import brivavia.features.item.custom.arrows.ObsidianArrowItem;
import brivavia.features.item.custom.arrows.PrismarineArrowItem;
import brivavia.features.item.custom.modules.BundlePickupModule;
import brivavia.features.item.custom.modules.ElytraSwapModuleItem;
import brivavia.features.item.custom.modules.EnchantMedallionItem;
import brivavia.features.item.custom.modules.ModuleItem;
import brivavia.features.item.custom.modules.PiglinModule;
import brivavia.features.item.custom.modules.QuiverModuleItem;
import brivavia.features.item.custom.modules.SplashModuleItem;
import brivavia.features.item.custom.modules.SpurModuleItem;
import brivavia.features.item.custom.modules.XpModule;

import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.enchantment.Enchantments;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    // Create a Deferred Register to hold Items which will all be registered under the "functionalfeatures" namespace
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("functionalfeatures");

    /**
     * A stack size of 16 caps a slot below the default of 64.
     */
    public static final DeferredItem<Item> MANUAL = ITEMS.register("manual", () -> new Item(new Item.Properties().stacksTo(16)));
    /**
     * Both totems stack to 1 and use the uncommon rarity, which changes the colour of the item
     * name.
     */
    public static final DeferredItem<Item> TOTEM_BEACON = ITEMS.register("totem_beacon", () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));

    public static final DeferredItem<Item> BLANK_TOTEM = ITEMS.register("blank_totem", () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
    public static final DeferredItem<Item> BLANK_MODULE = ITEMS.register("blank_module", () -> new Item(new Item.Properties().stacksTo(16)));

    //Just holds enchants
    public static final DeferredItem<Item> ENCHANT_MEDALLION = ITEMS.register("enchant_medallion", () -> new Item(new Item.Properties().stacksTo(1).rarity(Rarity.UNCOMMON)));
    /**
     * Plain crafting materials keep the default properties, so they stack to 64 and have no
     * durability.
     */
    public static final DeferredItem<Item> IRON_ALLOY = ITEMS.register("iron_alloy", () -> new Item(new Item.Properties()));

    public static final DeferredItem<Item> TOUGH_FABRIC = ITEMS.register("tough_fabric", () -> new Item(new Item.Properties()));
    public static final DeferredItem<Item> OBSIDIAN_SHARD = ITEMS.register("obsidian_shard", () -> new Item(new Item.Properties()));

    /**
     * Giving the item durability also limits its stack to one, so each alchemy stone can take 16
     * points of damage before it breaks.
     */
    public static final DeferredItem<Item> ALCHEMY_STONE = ITEMS.register("alchemy_stone", () -> new Item(new Item.Properties().durability(16).rarity(Rarity.UNCOMMON)));

    //Horseshoes
    public static final DeferredItem<Item> HORSESHOE_IRON = ITEMS.register("iron_horseshoe", () -> new HorseshoeItem(1, -1, new Item.Properties().stacksTo(1).durability(131))); // 131
    /**
     * The gold horseshoe is the only one whose second constructor argument is 1 instead of -1, and
     * it has the lowest durability of the four.
     */
    public static final DeferredItem<Item> HORSESHOE_GOLD = ITEMS.register("gold_horseshoe", () -> new HorseshoeItem(1, 1, new Item.Properties().stacksTo(1).durability(31))); // 31
    public static final DeferredItem<Item> HORSESHOE_DIAMOND = ITEMS.register("diamond_horseshoe", () -> new HorseshoeItem(1, -1, new Item.Properties().stacksTo(1).durability(383))); // 383
    public static final DeferredItem<Item> HORSESHOE_NETHERITE = ITEMS.register("netherite_horseshoe", () -> new HorseshoeItem(1, -1, new Item.Properties().stacksTo(1).durability(511))); //511

    /**
     * The tool can take 24 points of damage before it breaks. It is also the creative tab's icon,
     * so renaming or removing this field also breaks ModCreativeModTabs.
     */
    public static final DeferredItem<Item> MOD_TOOL = ITEMS.register("mod_tool", () -> new ModToolItem(1, new Item.Properties().durability(24)));

    /**
     * Splash and linger ammo share SplashAmmoItem; the boolean is all that tells them apart, and
     * it is true for linger.
     */
    public static final DeferredItem<Item> SPLASH_AMMO = ITEMS.register("splash_ammo", () -> new SplashAmmoItem(false, new Item.Properties()));
    public static final DeferredItem<Item> LINGER_AMMO = ITEMS.register("linger_ammo", () -> new SplashAmmoItem(true, new Item.Properties()));

    /**
     * The two bucket entries share AdvancedBucketItem and differ here only in stack size: 1 for
     * this entry and 16 for the empty one.
     */
    public static final DeferredItem<Item> ADVANCED_BUCKET = ITEMS.register("advanced_bucket", () -> new AdvancedBucketItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> ADVANCED_BUCKET_EMPTY = ITEMS.register("advanced_bucket_empty", () -> new AdvancedBucketItem(new Item.Properties().stacksTo(16)));

    public static final DeferredItem<Item> ADVANCED_POTION = ITEMS.register("advanced_potion", () -> new AdvancedPotionItem(new Item.Properties().stacksTo(1)));
    /**
     * The registry name advanced_bottle differs from the field name. Saved worlds, recipes, models
     * and loot tables refer to the registry name, so changing it breaks those references.
     */
    public static final DeferredItem<Item> ADVANCED_POTION_EMPTY = ITEMS.register("advanced_bottle", () -> new AdvancedPotionItem(new Item.Properties().stacksTo(16)));

    public static final DeferredItem<Item> ADVANCED_BUNDLE = ITEMS.register("advanced_bundle", () -> new AdvancedBundleItem(new Item.Properties().stacksTo(1)));
    public static final DeferredItem<Item> ADVANCED_MINECART = ITEMS.register("advanced_minecart", () -> new AdvancedMinecartItem(new Item.Properties().stacksTo(1)));

    /**
     * Both netherite tools use the netherite tier and set durability 4095 explicitly in their
     * properties. fireResistant keeps their dropped item entities from burning in fire or lava.
     */
    public static final DeferredItem<Item> NETHERITE_ADZE = ITEMS.register("netherite_adze", () -> new AdzeItem(Tiers.NETHERITE, new Item.Properties().fireResistant().durability(4095)));
    public static final DeferredItem<Item> NETHERITE_MATTOCK = ITEMS.register("netherite_mattock", () -> new MattockItem(Tiers.NETHERITE, new Item.Properties().fireResistant().durability(4095)));

    //Arrows
    public static final DeferredItem<Item> AMETHYST_ARROW = ITEMS.register("amethyst_arrow", () -> new AmethystArrowItem(new Item.Properties()));
    public static final DeferredItem<Item> ECHO_ARROW = ITEMS.register("echo_arrow", () -> new EchoArrowItem(new Item.Properties()));
    public static final DeferredItem<Item> OBSIDIAN_ARROW = ITEMS.register("obsidian_arrow", () -> new ObsidianArrowItem(new Item.Properties()));
    public static final DeferredItem<Item> PRISMARINE_ARROW = ITEMS.register("prismarine_arrow", () -> new PrismarineArrowItem(new Item.Properties()));

    //Enchant Medallions
    public static final DeferredItem<Item> DIG_ENCHANT_MEDALLION = ITEMS.register("dig_medallion",
            () -> new EnchantMedallionItem(Enchantments.SILK_TOUCH, Enchantments.FORTUNE, "silk_touch", "fortune", Tags.Items.TOOLS, new Item.Properties().rarity(Rarity.RARE).stacksTo(1)));
    /**
     * Each medallion passes two enchantments, two lowercase name strings and an item tag to
     * EnchantMedallionItem, and is rare and unstackable.
     */
    public static final DeferredItem<Item> TRIDENT_ENCHANT_MEDALLION = ITEMS.register("trident_medallion",
            () -> new EnchantMedallionItem(Enchantments.RIPTIDE, Enchantments.CHANNELING,"riptide", "loyalty", Tags.Items.TOOLS_SPEAR, new Item.Properties().rarity(Rarity.RARE).stacksTo(1)));
    /**
     * Unlike the other two medallions, this one takes the vanilla foot-armor tag instead of a
     * NeoForge common tool tag.
     */
    public static final DeferredItem<Item> SWIM_ENCHANT_MEDALLION = ITEMS.register("swim_medallion",
            () -> new EnchantMedallionItem(Enchantments.DEPTH_STRIDER, Enchantments.FROST_WALKER, "depth_strider", "frost_walker", ItemTags.FOOT_ARMOR, new Item.Properties().rarity(Rarity.RARE).stacksTo(1)));

    //Functional Modules
    public static final DeferredItem<Item> ELYTRA_MODULE = ITEMS.register("elytra_module", () -> new ElytraSwapModuleItem(new Item.Properties()));
    /**
     * The registry id is spur, not spur_module, so resource files and recipes must use that name.
     */
    public static final DeferredItem<Item> SPUR_MODULE = ITEMS.register("spur", () -> new SpurModuleItem(120, 1, 300, new Item.Properties()));
    public static final DeferredItem<Item> SPLASH_MODULE = ITEMS.register("splash_module", () -> new SplashModuleItem(new Item.Properties()));
    public static final DeferredItem<Item> QUIVER_MODULE = ITEMS.register("quiver_module", () -> new QuiverModuleItem(new Item.Properties()));
    public static final DeferredItem<Item> PICKUP_MODULE = ITEMS.register("pickup_module", () -> new BundlePickupModule(new Item.Properties()));
    public static final DeferredItem<Item> XP_MODULE = ITEMS.register("xp_module", () -> new XpModule(new Item.Properties()));
    /**
     * This is the only module given stacksTo(1) and a rarity here; the other modules keep default
     * properties and stack to 64.
     */
    public static final DeferredItem<Item> GOLD_TRINKET_MODULE = ITEMS.register("gold_trinket_module", () -> new PiglinModule(new Item.Properties().rarity(Rarity.UNCOMMON).stacksTo(1)));

    /**
     * Both generic modules pass ModuleItem the same flags and numbers; only the first string
     * argument differs.
     */
    public static final DeferredItem<Item> NETHERITE_MODULE = ITEMS.register("netherite_module", () -> new ModuleItem("Crude Netherite Module", false, false, false, 0, 1, new Item.Properties()));
    public static final DeferredItem<Item> RECOVERY_MODULE = ITEMS.register("recovery_module", () -> new ModuleItem("Recovery Module", false, false, false, 0, 1, new Item.Properties()));

    /**
     * Each template builds its own fresh empty lists and a description from a static factory on
     * CustomTemplateItem, so the two templates never share list instances.
     */
    public static final DeferredItem<Item> TIER_SMITHING_TEMPLATE = ITEMS.register("tier_smithing_template", () -> new CustomTemplateItem(CustomTemplateItem.createDescriptionTier(), new ArrayList<>(), new ArrayList<>()));
    public static final DeferredItem<Item> MERGE_SMITHING_TEMPLATE = ITEMS.register("merge_smithing_template", () -> new CustomTemplateItem(CustomTemplateItem.createDescriptionMerge(), new ArrayList<>(), new ArrayList<>()));

    /**
     * Call this with the mod event bus during setup, before registry events fire. Otherwise none
     * of these items are created and every DeferredItem stays unbound.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
