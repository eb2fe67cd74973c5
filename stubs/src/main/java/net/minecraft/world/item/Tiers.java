// Stand-in for Minecraft's Tiers: holds only what the mod calls.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    NETHERITE(9.0F);

    private final float speed;

    Tiers(float speed) {
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }
}
