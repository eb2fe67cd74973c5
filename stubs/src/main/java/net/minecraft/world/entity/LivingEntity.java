// Stand-in for Minecraft's LivingEntity: holds only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.CombatRules;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Health, equipment and effects live in plain fields and maps here, not in Minecraft's synched
 * entity data and attribute map.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean fallFlying;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private InteractionHand usedHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    // Effects tick down; an item in use finishes after its duration.
    @Override
    public void tick() {
        super.tick();
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            if (effect.getDuration() <= 1) {
                activeEffects.remove(effect.getEffect());
            } else {
                activeEffects.put(effect.getEffect(), new MobEffectInstance(effect.getEffect(), effect.getDuration() - 1,
                        effect.getAmplifier(), effect.isAmbient(), effect.isVisible()));
            }
        }
        if (!useItem.isEmpty() && --useItemRemaining <= 0) {
            ItemStack used = useItem;
            useItem = ItemStack.EMPTY;
            setItemInHand(usedHand, used.getItem().finishUsingItem(used, level(), this));
        }
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Every hit lands here; Minecraft's version also has invulnerability ticks after a hit,
        // damage events and absorption hearts.
        if (level().isClientSide() || !isAlive()) {
            return false;
        }
        amount = getDamageAfterArmorAbsorb(source, amount);
        setHealth(health - getDamageAfterMagicAbsorb(source, amount));
        return true;
    }

    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        hurtArmor(source, amount);
        return CombatRules.getDamageAfterAbsorb(this, amount, source, getArmorValue(), (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS));
    }

    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) {
        MobEffectInstance resistance = getEffect(MobEffects.DAMAGE_RESISTANCE);
        // Enchantment protection, which Minecraft applies after resistance, is left out in this
        // stub.
        return resistance == null ? amount : Math.max(amount * (1.0F - (resistance.getAmplifier() + 1) * 0.2F), 0.0F);
    }

    protected void hurtArmor(DamageSource source, float amount) {
    }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    // An equipped item broke: it leaves the slot it was in.
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) {
        setItemSlot(slot, ItemStack.EMPTY);
    }

    public int getArmorValue() {
        return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
    }

    // The default value plus, for armour and toughness, what the worn armour pieces give.
    public double getAttributeValue(Holder<Attribute> attribute) {
        // Only the default plus ArmorItem defence or toughness counts here; Minecraft reads the
        // attribute map, so other modifiers also count there.
        double value = attribute.value().defaultValue();
        if (attribute == Attributes.ARMOR || attribute == Attributes.ARMOR_TOUGHNESS) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot.isArmor() && getItemBySlot(slot).getItem() instanceof ArmorItem armor) {
                    value += attribute == Attributes.ARMOR ? armor.getDefense() : armor.getToughness();
                }
            }
        }
        return value;
    }

    public boolean isBaby() {
        return false;
    }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
        // A weaker effect is simply dropped; Minecraft keeps a longer, lower-level one hidden to
        // resume later.
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) {
            return false;
        }
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        usedHand = hand;
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    public boolean isFallFlying() {
        return fallFlying;
    }
}
