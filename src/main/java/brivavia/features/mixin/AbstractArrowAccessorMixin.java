/*
 * Mixin accessor that exposes AbstractArrow's inGround flag; callers read it by casting an arrow
 * to this interface.
 */
package brivavia.features.mixin;

import net.minecraft.world.entity.projectile.AbstractArrow;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractArrow.class)
public interface AbstractArrowAccessorMixin {

    @Accessor("inGround")
    boolean inGround();
}
