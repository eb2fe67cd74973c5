// Stand-in for Minecraft's EntityType: holds only what the mod calls.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.MushroomCow;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.goat.Goat;
import net.minecraft.world.entity.animal.horse.Donkey;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.vehicle.Minecart;

public class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", 6.0F, 0.5F);
    public static final EntityType<Arrow> ARROW = register("arrow", 0.5F, 0.5F);
    public static final EntityType<Cow> COW = register("cow", 0.9F, 1.4F);
    /**
     * Donkey, horse and mule widths are rounded to 1.4 here, where Minecraft uses 1.3964844.
     */
    public static final EntityType<Donkey> DONKEY = register("donkey", 1.4F, 1.5F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", 16.0F, 8.0F);
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket", 0.25F, 0.25F);
    public static final EntityType<Goat> GOAT = register("goat", 0.9F, 1.3F);
    public static final EntityType<Horse> HORSE = register("horse", 1.4F, 1.6F);
    public static final EntityType<ItemEntity> ITEM = register("item", 0.25F, 0.25F);
    public static final EntityType<Minecart> MINECART = register("minecart", 0.98F, 0.7F);
    public static final EntityType<MushroomCow> MOOSHROOM = register("mooshroom", 0.9F, 1.4F);
    public static final EntityType<Mule> MULE = register("mule", 1.4F, 1.6F);
    public static final EntityType<Piglin> PIGLIN = register("piglin", 0.6F, 1.95F);
    public static final EntityType<Player> PLAYER = register("player", 0.6F, 1.8F);
    public static final EntityType<Rabbit> RABBIT = register("rabbit", 0.4F, 0.5F);
    public static final EntityType<ThrownPotion> POTION = register("potion", 0.25F, 0.25F);

    private final String name;
    private final float width;
    private final float height;

    private EntityType(String name, float width, float height) {
        this.name = name;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, float width, float height) {
        EntityType<T> type = new EntityType<>(name, width, height);
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return BuiltInRegistries.ENTITY_TYPE.isTagged(tag, this);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public Component getDescription() {
        return Component.translatable("entity.minecraft." + name);
    }
}
