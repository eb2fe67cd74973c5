// Stand-in for Minecraft's ParticleTypes: holds only what the mod calls.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType ASH = register("ash");
    public static final SimpleParticleType BUBBLE = register("bubble");
    public static final SimpleParticleType ENCHANTED_HIT = register("enchanted_hit");
    public static final SimpleParticleType LARGE_SMOKE = register("large_smoke");
    public static final SimpleParticleType SCULK_CHARGE_POP = register("sculk_charge_pop");
    public static final SimpleParticleType SONIC_BOOM = register("sonic_boom");
    public static final SimpleParticleType SPLASH = register("splash");

    /**
     * Takes no always-show flag, which Minecraft sets true for sonic_boom.
     */
    private static SimpleParticleType register(String id) {
        SimpleParticleType type = new SimpleParticleType();
        BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(id), type);
        return type;
    }
}
