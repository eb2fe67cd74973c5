// Stand-in for Minecraft's SoundEvents: holds only what the mod calls.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final Holder.Reference<SoundEvent> ARMOR_EQUIP_ELYTRA = registerForHolder("item.armor.equip_elytra");
    public static final SoundEvent BOTTLE_EMPTY = register("item.bottle.empty");
    public static final SoundEvent BOTTLE_FILL = register("item.bottle.fill");
    public static final SoundEvent BOTTLE_FILL_DRAGONBREATH = register("item.bottle.fill_dragonbreath");
    public static final SoundEvent BREWING_STAND_BREW = register("block.brewing_stand.brew");
    public static final SoundEvent BUCKET_EMPTY = register("item.bucket.empty");
    public static final SoundEvent BUCKET_FILL = register("item.bucket.fill");
    public static final SoundEvent BUCKET_FILL_LAVA = register("item.bucket.fill_lava");
    public static final SoundEvent BUCKET_FILL_POWDER_SNOW = register("item.bucket.fill_powder_snow");
    public static final SoundEvent BUNDLE_INSERT = register("item.bundle.insert");
    public static final SoundEvent BUNDLE_REMOVE_ONE = register("item.bundle.remove_one");
    public static final SoundEvent COW_MILK = register("entity.cow.milk");
    public static final SoundEvent EMPTY = register("intentionally_empty");
    public static final SoundEvent ENDER_EYE_DEATH = register("entity.ender_eye.death");
    public static final SoundEvent FIRECHARGE_USE = register("item.firecharge.use");
    public static final SoundEvent FIRE_EXTINGUISH = register("block.fire.extinguish");
    public static final SoundEvent GENERIC_SPLASH = register("entity.generic.splash");
    public static final SoundEvent HORSE_ANGRY = register("entity.horse.angry");
    public static final SoundEvent HORSE_HURT = register("entity.horse.hurt");
    public static final SoundEvent ITEM_FRAME_ROTATE_ITEM = register("entity.item_frame.rotate_item");
    public static final SoundEvent ITEM_PICKUP = register("entity.item.pickup");
    public static final SoundEvent POWDER_SNOW_BREAK = register("block.powder_snow.break");
    public static final SoundEvent POWDER_SNOW_PLACE = register("block.powder_snow.place");
    public static final SoundEvent SMITHING_TABLE_USE = register("block.smithing_table.use");
    public static final SoundEvent SPONGE_ABSORB = register("block.sponge.absorb");
    public static final SoundEvent SPLASH_POTION_THROW = register("entity.splash_potion.throw");
    public static final SoundEvent UI_STONECUTTER_TAKE_RESULT = register("ui.stonecutter.take_result");
    public static final SoundEvent WARDEN_SONIC_BOOM = register("entity.warden.sonic_boom");

    private static SoundEvent register(String id) {
        return registerForHolder(id).value();
    }

    private static Holder.Reference<SoundEvent> registerForHolder(String id) {
        ResourceLocation location = ResourceLocation.withDefaultNamespace(id);
        return BuiltInRegistries.SOUND_EVENT.register(location, SoundEvent.createVariableRangeEvent(location));
    }
}
