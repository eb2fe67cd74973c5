// Stand-in for Minecraft's ParticleOptions: holds only what the mod calls.
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
