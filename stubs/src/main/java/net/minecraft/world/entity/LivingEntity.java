// Stand-in for Minecraft's LivingEntity: holds only what the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private final Map<Holder<Attribute>, Double> baseAttributes = new HashMap<>();
    private float health;
    protected boolean fallFlying;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public int deathTime;
    @Nullable
    private DamageSource lastDamageSource;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.health = getMaxHealth();
    }

    @Override
    public void tick() {
        super.tick();
        tickEffects();
        updatingUsingItem();
        if (isDeadOrDying() && ++deathTime >= 20) {
            remove();
        }
    }

    // Health and damage: hurt -> actuallyHurt -> getDamageAfterArmorAbsorb -> getDamageAfterMagicAbsorb -> health

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }

    @Override
    public void kill() {
        setHealth(0.0F);
        remove();
    }

    @Nullable
    public DamageSource getLastDamageSource() {
        return lastDamageSource;
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        if (level().isClientSide() || isDeadOrDying() || isRemoved()) {
            return false;
        }
        lastDamageSource = source;
        actuallyHurt(source, amount);
        return true;
    }

    protected void actuallyHurt(DamageSource source, float amount) {
        amount = getDamageAfterArmorAbsorb(source, amount);
        amount = getDamageAfterMagicAbsorb(source, amount);
        if (amount != 0.0F) {
            setHealth(getHealth() - amount);
        }
    }

    protected float getDamageAfterArmorAbsorb(DamageSource source, float amount) {
        hurtArmor(source, amount);
        float armor = getArmorValue();
        float toughness = (float) getAttributeValue(Attributes.ARMOR_TOUGHNESS);
        float effective = Math.max(armor / 5.0F, armor - amount / (2.0F + toughness / 4.0F));
        return amount * (1.0F - Math.min(20.0F, effective) / 25.0F);
    }

    protected float getDamageAfterMagicAbsorb(DamageSource source, float amount) {
        MobEffectInstance resistance = getEffect(MobEffects.DAMAGE_RESISTANCE);
        if (resistance != null) {
            amount = Math.max(amount * (1.0F - (resistance.getAmplifier() + 1) * 0.2F), 0.0F);
        }
        return amount;
    }

    protected void hurtArmor(DamageSource source, float amount) {
    }

    public int getArmorValue() {
        return (int) Math.floor(getAttributeValue(Attributes.ARMOR));
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        double value = baseAttributes.getOrDefault(attribute, attribute.value().getDefaultValue());
        if (attribute.equals(Attributes.ARMOR) || attribute.equals(Attributes.ARMOR_TOUGHNESS)) {
            for (EquipmentSlot slot : EquipmentSlot.values()) {
                if (slot.isArmor() && getItemBySlot(slot).getItem() instanceof ArmorItem armor) {
                    value += attribute.equals(Attributes.ARMOR) ? armor.getDefense() : armor.getToughness();
                }
            }
        }
        return value;
    }

    public void setBaseAttribute(Holder<Attribute> attribute, double value) {
        baseAttributes.put(attribute, value);
    }

    public boolean isBaby() {
        return false;
    }

    // Effects, ticking down each tick

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = activeEffects.get(effect.getEffect());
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

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect) != null;
    }

    public boolean removeAllEffects() {
        boolean any = !activeEffects.isEmpty();
        activeEffects.clear();
        return any;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    protected void tickEffects() {
        for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
            int left = effect.getDuration() - 1;
            if (left <= 0) {
                activeEffects.remove(effect.getEffect());
            } else {
                activeEffects.put(effect.getEffect(), new MobEffectInstance(effect.getEffect(), left,
                        effect.getAmplifier(), effect.isAmbient(), effect.isVisible()));
            }
        }
    }

    // Equipment

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public boolean canUseSlot(EquipmentSlot slot) {
        return true;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }

    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }

    // Using an item for its duration, then finishUsingItem

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            usedHand = hand;
            useItemRemaining = stack.getItem().getUseDuration(stack, this);
        }
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }

    public ItemStack getUseItem() {
        return useItem;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }

    public InteractionHand getUsedItemHand() {
        return usedHand;
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    protected void updatingUsingItem() {
        if (!isUsingItem()) {
            return;
        }
        if (getItemInHand(usedHand) != useItem) {
            stopUsingItem();
        } else if (--useItemRemaining <= 0) {
            completeUsingItem();
        }
    }

    public void completeUsingItem() {
        if (!isUsingItem()) {
            return;
        }
        ItemStack used = useItem;
        InteractionHand hand = usedHand;
        ItemStack result = used.getItem().finishUsingItem(used, level(), this);
        stopUsingItem();
        if (result != used) {
            setItemInHand(hand, result);
        }
    }

    // Gliding

    public boolean isFallFlying() {
        return fallFlying;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putString("Health", Float.toString(health));
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("Health")) {
            health = Float.parseFloat(tag.getString("Health"));
        }
    }
}
