// Stand-in for Minecraft's ThrownPotion: holds only what the mod calls.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ThrownPotion extends Projectile {
    private ItemStack item = ItemStack.EMPTY;

    public ThrownPotion(EntityType<? extends ThrownPotion> type, Level level) {
        super(type, level);
    }

    public ThrownPotion(Level level, LivingEntity shooter) {
        this(EntityType.POTION, level);
        setOwner(shooter);
        setPos(shooter.getX(), shooter.getEyeY() - 0.1, shooter.getZ());
    }

    public void setItem(ItemStack stack) {
        this.item = stack.copy();
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 motion = getDeltaMovement();
        Vec3 from = position();
        HitResult hit = findHit(from, from.add(motion));
        if (hit != null) {
            onHit(hit);
            return;
        }
        setPos(from.add(motion));
        setDeltaMovement(motion.scale(isInWater() ? 0.8 : 0.99).add(0.0, -0.05, 0.0));
    }

    // Splashes where it lands: effects for living entities around, or a cloud if lingering.
    @Override
    protected void onHit(HitResult hit) {
        super.onHit(hit);
        if (level().isClientSide() || isRemoved()) {
            return;
        }
        PotionContents contents = item.getOrDefault(DataComponents.POTION_CONTENTS, PotionContents.EMPTY);
        if (item.is(Items.LINGERING_POTION)) {
            AreaEffectCloud cloud = new AreaEffectCloud(level(), getX(), getY(), getZ());
            if (getOwner() instanceof LivingEntity owner) {
                cloud.setOwner(owner);
            }
            cloud.setPotionContents(contents);
            level().addFreshEntity(cloud);
        } else {
            for (LivingEntity target : level().getEntitiesOfClass(LivingEntity.class, getBoundingBox().inflate(4.0, 2.0, 4.0))) {
                for (MobEffectInstance effect : contents.getAllEffects()) {
                    target.addEffect(new MobEffectInstance(effect));
                }
            }
        }
        discard();
    }
}
