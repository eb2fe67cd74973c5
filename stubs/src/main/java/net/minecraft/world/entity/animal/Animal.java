// Stand-in for Minecraft's Animal: holds only what the mod calls.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public abstract class Animal extends LivingEntity {
    private int age;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        if (age < 0) {
            age++;
        }
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBaby(boolean baby) {
        setAge(baby ? -24000 : 0);
    }

    @Override
    public boolean isBaby() {
        return age < 0;
    }
}
