// Stand-in for Minecraft's Items: holds only what the mod calls.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluids;

/**
 * Registers a small set of vanilla ids. Several items that are subclasses in Minecraft, such as
 * the spawn egg, honey bottle, minecart and lingering potion, are plain Item here without their
 * own behaviour, and rarities are not set.
 */
public final class Items {
    public static final Item AIR = item("air");
    public static final Item FEATHER = item("feather");
    public static final Item FLINT = item("flint");
    public static final Item STICK = item("stick");
    public static final Item AMETHYST_SHARD = item("amethyst_shard");
    public static final Item ECHO_SHARD = item("echo_shard");
    public static final Item PRISMARINE_SHARD = item("prismarine_shard");
    public static final Item GLOWSTONE_DUST = item("glowstone_dust");
    public static final Item GOLD_INGOT = item("gold_ingot");
    public static final Item GOLD_BLOCK = register("gold_block", new BlockItem(Blocks.GOLD_BLOCK, new Item.Properties()));

    public static final Item ARROW = register("arrow", new ArrowItem(new Item.Properties()));
    public static final Item TIPPED_ARROW = register("tipped_arrow", new ArrowItem(new Item.Properties()
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", new ArrowItem(new Item.Properties()));
    /**
     * Minecraft uses BowItem and CrossbowItem here, with their own draw and shoot logic.
     */
    public static final Item BOW = register("bow", new ProjectileWeaponItem(new Item.Properties().durability(384),
            ProjectileWeaponItem.ARROW_ONLY));
    public static final Item CROSSBOW = register("crossbow", new ProjectileWeaponItem(new Item.Properties().durability(465),
            ProjectileWeaponItem.ARROW_OR_FIREWORK));
    public static final Item FIREWORK_ROCKET = register("firework_rocket", new FireworkRocketItem(new Item.Properties()));
    /**
     * Mace, trident and iron pickaxe carry only durability here, with none of Minecraft's weapon
     * or tool behaviour.
     */
    public static final Item MACE = register("mace", new Item(new Item.Properties().durability(500)));
    public static final Item TRIDENT = register("trident", new Item(new Item.Properties().durability(250)));

    public static final Item BUCKET = register("bucket", new BucketItem(Fluids.EMPTY, new Item.Properties().stacksTo(16)));
    public static final Item WATER_BUCKET = register("water_bucket", new BucketItem(Fluids.WATER, new Item.Properties().stacksTo(1)));
    public static final Item LAVA_BUCKET = register("lava_bucket", new BucketItem(Fluids.LAVA, new Item.Properties().stacksTo(1)));
    public static final Item POWDER_SNOW_BUCKET = register("powder_snow_bucket",
            new SolidBucketItem(Blocks.POWDER_SNOW, new Item.Properties().stacksTo(1)));
    public static final Item MILK_BUCKET = register("milk_bucket", new MilkBucketItem(new Item.Properties().stacksTo(1)));

    public static final Item POTION = register("potion", new PotionItem(new Item.Properties().stacksTo(1)
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item LINGERING_POTION = register("lingering_potion", new PotionItem(new Item.Properties().stacksTo(1)
            .component(DataComponents.POTION_CONTENTS, PotionContents.EMPTY)));
    public static final Item GLASS_BOTTLE = register("glass_bottle", new BottleItem(new Item.Properties()));
    public static final Item HONEY_BOTTLE = register("honey_bottle", new Item(new Item.Properties().stacksTo(16)));
    public static final Item DRAGON_BREATH = item("dragon_breath");

    public static final Item BUNDLE = register("bundle", new BundleItem(new Item.Properties().stacksTo(1)));
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1)));
    public static final Item PIG_SPAWN_EGG = item("pig_spawn_egg");
    public static final Item MINECART = register("minecart", new Item(new Item.Properties().stacksTo(1)));
    public static final Item ELYTRA = register("elytra", new ElytraItem(new Item.Properties().durability(432)));

    public static final Item LEATHER_BOOTS = armor("leather_boots", ArmorMaterials.LEATHER, ArmorItem.Type.BOOTS, 65);
    public static final Item IRON_BOOTS = armor("iron_boots", ArmorMaterials.IRON, ArmorItem.Type.BOOTS, 195);
    public static final Item IRON_CHESTPLATE = armor("iron_chestplate", ArmorMaterials.IRON, ArmorItem.Type.CHESTPLATE, 240);
    public static final Item DIAMOND_CHESTPLATE = armor("diamond_chestplate", ArmorMaterials.DIAMOND, ArmorItem.Type.CHESTPLATE, 528);
    public static final Item NETHERITE_CHESTPLATE = armor("netherite_chestplate", ArmorMaterials.NETHERITE, ArmorItem.Type.CHESTPLATE, 592);

    public static final Item IRON_PICKAXE = register("iron_pickaxe", new Item(new Item.Properties().durability(250)));

    private Items() {
    }

    private static Item armor(String name, Holder<ArmorMaterial> material, ArmorItem.Type type, int durability) {
        return register(name, new ArmorItem(material, type, new Item.Properties().durability(durability)));
    }

    private static Item item(String name) {
        return register(name, new Item(new Item.Properties()));
    }

    private static Item register(String name, Item item) {
        BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), item);
        return item;
    }
}
