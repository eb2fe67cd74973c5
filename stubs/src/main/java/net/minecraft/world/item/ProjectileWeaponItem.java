// Stand-in for Minecraft's ProjectileWeaponItem: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.function.Predicate;

/**
 * Concrete here, unlike Minecraft's abstract class; the predicates test item classes rather than
 * tags.
 */
public class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.getItem() instanceof ArrowItem;
    public static final Predicate<ItemStack> ARROW_OR_FIREWORK = ARROW_ONLY.or(stack -> stack.getItem() instanceof FireworkRocketItem);
    private final Predicate<ItemStack> heldProjectiles;

    public ProjectileWeaponItem(Properties properties, Predicate<ItemStack> heldProjectiles) {
        super(properties);
        this.heldProjectiles = heldProjectiles;
    }

    public Predicate<ItemStack> getSupportedHeldProjectiles() {
        return heldProjectiles;
    }
}
