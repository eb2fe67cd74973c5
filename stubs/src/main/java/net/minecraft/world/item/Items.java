// Stand-in for Minecraft's Items: holds only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

public final class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item FEATHER = register("feather", new Item(new Item.Properties()));
    public static final Item FLINT = register("flint", new Item(new Item.Properties()));
    public static final Item STICK = register("stick", new Item(new Item.Properties()));
    public static final Item AMETHYST_SHARD = register("amethyst_shard", new Item(new Item.Properties()));
    public static final Item ECHO_SHARD = register("echo_shard", new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));
    public static final Item PRISMARINE_SHARD = register("prismarine_shard", new Item(new Item.Properties()));
    public static final Item GLOWSTONE_DUST = register("glowstone_dust", new Item(new Item.Properties()));
    public static final Item GOLD_INGOT = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item GOLD_BLOCK = register("gold_block", new BlockItem(Blocks.GOLD_BLOCK, new Item.Properties()));
    public static final Item APPLE = register("apple", new Item(new Item.Properties()
            .component(DataComponents.FOOD, new FoodProperties(4, 2.4F, false))));

    public static final Item ARROW = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item TIPPED_ARROW = register("tipped_arrow", new ArrowItem(new Item.Properties()
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", new ArrowItem(new Item.Properties()));
    public static final Item BOW = register("bow", new ProjectileWeaponItem(new Item.Properties().durability(384),
            ProjectileWeaponItem.ARROW_ONLY));
    public static final Item CROSSBOW = register("crossbow", new ProjectileWeaponItem(new Item.Properties().durability(465),
            ProjectileWeaponItem.ARROW_OR_FIREWORK));
    public static final Item FIREWORK_ROCKET = register("firework_rocket", new FireworkRocketItem(new Item.Properties()));
    public static final Item MACE = register("mace", new Item(new Item.Properties().durability(500).rarity(Rarity.EPIC)));
    public static final Item TRIDENT = register("trident", new Item(new Item.Properties().durability(250).rarity(Rarity.EPIC)));

    public static final Item BUCKET = register("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
    public static final Item WATER_BUCKET = register("water_bucket", new BucketItem(Fluids.WATER, new Item.Properties().stacksTo(1)));
    public static final Item LAVA_BUCKET = register("lava_bucket", new BucketItem(Fluids.LAVA, new Item.Properties().stacksTo(1)));
    public static final Item POWDER_SNOW_BUCKET = register("powder_snow_bucket",
            new SolidBucketItem(Blocks.POWDER_SNOW, new Item.Properties().stacksTo(1)));
    public static final Item MILK_BUCKET = register("milk_bucket", new MilkBucketItem(new Item.Properties().stacksTo(1)));

    public static final Item POTION = register("potion", new PotionItem(new Item.Properties().stacksTo(1)
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item SPLASH_POTION = register("splash_potion", new PotionItem(new Item.Properties().stacksTo(1)
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item LINGERING_POTION = register("lingering_potion", new PotionItem(new Item.Properties().stacksTo(1)
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item GLASS_BOTTLE = register("glass_bottle", new BottleItem(new Item.Properties()));
    public static final Item HONEY_BOTTLE = register("honey_bottle", new Item(new Item.Properties().stacksTo(16)));
    public static final Item DRAGON_BREATH = register("dragon_breath", new Item(new Item.Properties().rarity(Rarity.UNCOMMON)));

    public static final Item BUNDLE = register("bundle", new BundleItem(new Item.Properties().stacksTo(1)));
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1)
            .rarity(Rarity.UNCOMMON)));
    public static final Item PIG_SPAWN_EGG = register("pig_spawn_egg", new Item(new Item.Properties()));
    public static final Item MINECART = register("minecart", new Item(new Item.Properties().stacksTo(1)));
    public static final Item SADDLE = register("saddle", new Item(new Item.Properties().stacksTo(1)));
    public static final Item ELYTRA = register("elytra", new ElytraItem(new Item.Properties().durability(432).rarity(Rarity.EPIC)));

    public static final Item LEATHER_BOOTS = armor("leather_boots", ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, 65);
    public static final Item IRON_HELMET = armor("iron_helmet", ArmorMaterials.IRON, ArmorItem.Type.HELMET, 165);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, 240);
    public static final Item IRON_LEGGINGS = armor("iron_leggings", ArmorMaterials.IRON, ArmorItem.Type.LEGGINGS, 225);
    public static final Item IRON_BOOTS = armor("iron_boots", ArmorMaterials.IRON, ArmorItem.Type.BOOTS, 195);
    public static final Item GOLDEN_HELMET = armor("golden_helmet", ArmorMaterials.GOLD, ArmorItem.Type.HELMET, 77);
    public static final Item GOLDEN_BOOTS = armor("golden_boots", ArmorMaterials.GOLD, ArmorItem.Type.BOOTS, 91);
    public static final Item DIAMOND_CHESTPLATE = armor("diamond_chestplate", ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE, 528);
    public static final Item DIAMOND_BOOTS = armor("diamond_boots", ArmorMaterials.DIAMOND, ArmorItem.Type.BOOTS, 429);
    public static final Item NETHERITE_CHESTPLATE = armor("netherite_chestplate", ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, 592);
    public static final Item NETHERITE_BOOTS = armor("netherite_boots", ArmorMaterials.NETHERITE, ArmorItem.Type.BOOTS, 481);

    public static final Item IRON_PICKAXE = register("iron_pickaxe", new DiggerItem(Tiers.IRON,
            BlockTags.create(ResourceLocation.withDefaultNamespace("mineable/pickaxe")), new Item.Properties().durability(250)));
    public static final Item DIAMOND_PICKAXE = register("diamond_pickaxe", new DiggerItem(Tiers.DIAMOND,
            BlockTags.create(ResourceLocation.withDefaultNamespace("mineable/pickaxe")), new Item.Properties().durability(1561)));
    public static final Item NETHERITE_PICKAXE = register("netherite_pickaxe", new DiggerItem(Tiers.NETHERITE,
            BlockTags.create(ResourceLocation.withDefaultNamespace("mineable/pickaxe")),
            new Item.Properties().durability(2031).fireResistant()));
    public static final Item DIAMOND_SWORD = register("diamond_sword", new Item(new Item.Properties().durability(1561)));
    public static final Item NETHERITE_SWORD = register("netherite_sword", new Item(new Item.Properties().durability(2031).fireResistant()));

    private Items() {
    }

    private static Item armor(String name, Holder<ArmorMaterial> material, ArmorItem.Type type, int durability) {
        Item.Properties properties = new Item.Properties().durability(durability);
        return register(name, new ArmorItem(material, type, material == ArmorMaterials.NETHERITE ? properties.fireResistant() : properties));
    }

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
