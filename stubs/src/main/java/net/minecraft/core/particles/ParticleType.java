// Stand-in for Minecraft's ParticleType: holds only what the host's particle registry needs.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
}
