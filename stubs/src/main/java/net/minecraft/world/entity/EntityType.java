// Stand-in for Minecraft's EntityType: holds only what the mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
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
import net.minecraft.world.entity.animal.horse.Llama;
import net.minecraft.world.entity.animal.horse.Mule;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Arrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.entity.vehicle.Minecart;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = register("area_effect_cloud", AreaEffectCloud::new, 6.0F, 0.5F);
    public static final EntityType<Arrow> ARROW = register("arrow", Arrow::new, 0.5F, 0.5F);
    public static final EntityType<Cow> COW = register("cow", Cow::new, 0.9F, 1.4F);
    public static final EntityType<Donkey> DONKEY = register("donkey", Donkey::new, 1.3965F, 1.5F);
    public static final EntityType<EnderDragon> ENDER_DRAGON = register("ender_dragon", EnderDragon::new, 16.0F, 8.0F);
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = register("firework_rocket", FireworkRocketEntity::new, 0.25F, 0.25F);
    public static final EntityType<Goat> GOAT = register("goat", Goat::new, 0.9F, 1.3F);
    public static final EntityType<Horse> HORSE = register("horse", Horse::new, 1.3965F, 1.6F);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, 0.25F, 0.25F);
    public static final EntityType<Llama> LLAMA = register("llama", Llama::new, 0.9F, 1.87F);
    public static final EntityType<Minecart> MINECART = register("minecart", Minecart::new, 0.98F, 0.7F);
    public static final EntityType<MushroomCow> MOOSHROOM = register("mooshroom", MushroomCow::new, 0.9F, 1.4F);
    public static final EntityType<Mule> MULE = register("mule", Mule::new, 1.3965F, 1.6F);
    public static final EntityType<Piglin> PIGLIN = register("piglin", Piglin::new, 0.6F, 1.95F);
    public static final EntityType<Player> PLAYER = register("player", null, 0.6F, 1.8F);
    public static final EntityType<Rabbit> RABBIT = register("rabbit", Rabbit::new, 0.4F, 0.5F);
    public static final EntityType<ThrownPotion> POTION = register("potion", ThrownPotion::new, 0.25F, 0.25F);

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final String descriptionId;
    private Holder.Reference<EntityType<?>> holder;

    private EntityType(EntityFactory<T> factory, float width, float height, String descriptionId) {
        this.factory = factory;
        this.width = width;
        this.height = height;
        this.descriptionId = descriptionId;
    }

    private static <T extends Entity> EntityType<T> register(String name, @Nullable EntityFactory<T> factory, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, width, height, "entity.minecraft." + name);
        type.holder = BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    @Nullable
    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public boolean is(TagKey<EntityType<?>> tag) {
        return BuiltInRegistries.ENTITY_TYPE.isTagged(tag, this);
    }

    public Holder.Reference<EntityType<?>> builtInRegistryHolder() {
        return holder;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public String getDescriptionId() {
        return descriptionId;
    }

    public Component getDescription() {
        return Component.translatable(descriptionId);
    }

    @Override
    public String toString() {
        return descriptionId;
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
