/*
 * Echo arrow: a sculk-pop trail at one in five, and an area blast on entity hits. When it strikes
 * an entity it deals 10 damage to every entity near the arrow's block, plays the warden sonic boom
 * sound there and sends a single sonic boom particle to players on that level.
 */
package brivavia.features.item.custom.arrows;

import java.util.List;

import javax.annotation.Nullable;

import brivavia.features.util.ModDamageSources;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class EchoArrowItem extends AdvancedArrowItem {
    private static final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("functionalfeatures",
            "textures/entity/projectiles/echo_arrow.png");

    public EchoArrowItem(Item.Properties properties) {
        super(ParticleTypes.SCULK_CHARGE_POP, location, 5, properties);
    }

    @Override
    public void impactEntity(AbstractArrow arrow, Entity target) {
        super.impactEntity(arrow, target);
        Level level = arrow.level();
        BlockPos blockPos = arrow.blockPosition();
        // A one-block box inflated by 3.5 on each side gives an 8-block cube. For a block at (0,
        // 64, 0) it spans -3.5 to 4.5 on x and z and 60.5 to 68.5 on y.
        AABB detectRange = new AABB(blockPos);
        // Passing the arrow excludes the arrow itself from the result. The struck target is
        // included whenever it lies in the box.
        List<Entity> entitiesInRange = level.getEntities(arrow, detectRange.inflate(3.5));

for (Entity entity : entitiesInRange) {
    // Each entity in range, the target included, takes 10 damage from the echo damage source, with
    // the arrow's owner as shooter.
    entity.hurt(
            getDamageSource(arrow, arrow.getOwner()),
            10);
}
        //Play Sonic Boom Sound Effect
        level.playSound(null,blockPos, SoundEvents.WARDEN_SONIC_BOOM,SoundSource.NEUTRAL);
        //Particles with a sonic boom particle packet
        arrowParticle(arrow, ParticleTypes.SONIC_BOOM, 0.25,0f,1,true);

    }

    @Override
    public DamageSource getDamageSource(AbstractArrow arrow, @Nullable Entity shooter) {
        return ModDamageSources.arrowEcho(arrow.level().registryAccess(),arrow, shooter);
    }
}
