/*
 * Base arrow item that subclasses extend: it keeps a trail particle type, a texture location and a
 * one-in-N trail chance. Its hooks for block hits, entity hits and the damage source do nothing or
 * fall back to vanilla arrow damage until a subclass overrides them. Each call to trail, on the
 * server with the arrow still in flight, rolls the chance and hands off to arrowParticle. That
 * method sends particle packets straight to every player on the arrow's level, either as four
 * points stepped along the arrow's motion or as one burst at its position.
 */
package brivavia.features.item.custom.arrows;

import java.util.List;
import java.util.Objects;

import javax.annotation.Nullable;

import brivavia.features.mixin.AbstractArrowAccessorMixin;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.protocol.game.ClientboundLevelParticlesPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.Vec3;

public class AdvancedArrowItem extends ArrowItem {
    private final SimpleParticleType trail;
    private final ResourceLocation location;
    /**
     * Used as the bound for nextInt, so it must be at least 1. A value of 1 spawns a trail on
     * every qualifying call, and 5 spawns one on about a fifth of them.
     */
    private final int probability;

    public AdvancedArrowItem(SimpleParticleType trail, ResourceLocation location, int probability, Item.Properties properties) {
        super(properties);
        this.trail = trail;  //Trail particle type
        this.location = location;
        this.probability = probability; //1 in probability chance per call to spawn a trail particle
    }

    public ResourceLocation getTextureLocation() {
        return location;
    }

    /**
     * Empty by default, so subclasses that don't override it add nothing on block impact.
     */
    public void impactBlock(AbstractArrow arrow) {}

    public void impactEntity(AbstractArrow arrow, Entity target) {}

    /**
     * Vanilla arrow damage with the arrow as direct source. The shooter may be null, for example
     * for an arrow with no owner.
     */
    public DamageSource getDamageSource(AbstractArrow arrow, @Nullable Entity shooter) {
        return arrow.damageSources().arrow(arrow, shooter);
    }

    public void trail(AbstractArrow arrow) {
        // The three checks run in order, so the random roll only happens for a server-side arrow
        // that isn't stuck in the ground.
        if (arrow.level() instanceof ServerLevel &&
                !((AbstractArrowAccessorMixin)arrow).inGround() &&
                RandomSource.create().nextInt(probability) == 0){
            // Offset 0.25, spread 0.05 and count 1, with impact false, so this call takes the
            // four-point stepped branch below.
            arrowParticle(arrow,trail,0.25,0.05f,1,false);
        }
    }

    //Allows for other Trail types to send packets
    public void arrowParticle(Entity entity, ParticleOptions particle, double offset, float dist, int count, boolean impact){
        // spawn particles server-side so everyone sees them
        Vec3 vec3 = entity.getDeltaMovement();
        // Returns early when the level has no server, which is the case on a client level, so no
        // packets are built there.
        MinecraftServer server = null;
        if(entity.level().getServer() == null)  {
            return; //Prevent crash
        }else{
            server = entity.level().getServer();
        }

        List<ServerPlayer> serverplayers = Objects.requireNonNull(server).getPlayerList().getPlayers();

        for (ServerPlayer player : serverplayers) {
            // Players in another dimension would see the particles in their own world.
            if (player.level() != entity.level()) continue;
            if (!impact) {
            // Steps i = 0 to 3 along the motion vector. For motion (2, 0, 0) and offset 0.25, the
            // x shifts are 0, 0.5, 1.0 and 1.5, so the points start at the arrow and run ahead of
            // it.
            for (int i =0; i<4; i++){
                                    double dx = vec3.x * i * offset; //Gets the x shift
                                    double dy = vec3.y * i * offset;
                                    double dz = vec3.z * i * offset;
                                    // The dist value is used as the spread on all three axes, with
                                    // 0.1 as the particle speed and count particles per packet.
                                    player.connection.send(new ClientboundLevelParticlesPacket(particle, false,
                                            entity.getX() + dx, entity.getY() + dy, entity.getZ() + dz,
                                            dist,dist,dist, 0.1f, count));
                            }
                        } else {
                            // An impact sends a single packet at the entity's current position,
                            // with no stepping.
                            player.connection.send(new ClientboundLevelParticlesPacket(particle, false,
                                    entity.getX(), entity.getY(), entity.getZ(),
                                   dist,dist,dist,0.1f,count));
                        }
        }
    }


}
