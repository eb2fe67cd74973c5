// Stand-in for Minecraft's ClientboundLevelParticlesPacket: holds only what the mod calls.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;

public class ClientboundLevelParticlesPacket implements Packet<Object> {
    private final ParticleOptions particle;
    private final boolean overrideLimiter;
    private final double x;
    private final double y;
    private final double z;
    private final float xDist;
    private final float yDist;
    private final float zDist;
    private final float maxSpeed;
    private final int count;

    public ClientboundLevelParticlesPacket(ParticleOptions particle, boolean overrideLimiter, double x, double y, double z,
                                           float xDist, float yDist, float zDist, float maxSpeed, int count) {
        this.particle = particle;
        this.overrideLimiter = overrideLimiter;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xDist = xDist;
        this.yDist = yDist;
        this.zDist = zDist;
        this.maxSpeed = maxSpeed;
        this.count = count;
    }

    public ParticleOptions getParticle() {
        return particle;
    }

    public boolean isOverrideLimiter() {
        return overrideLimiter;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getXDist() {
        return xDist;
    }

    public float getYDist() {
        return yDist;
    }

    public float getZDist() {
        return zDist;
    }

    public float getMaxSpeed() {
        return maxSpeed;
    }

    public int getCount() {
        return count;
    }
}
