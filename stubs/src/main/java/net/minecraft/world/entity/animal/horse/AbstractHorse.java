// Stand-in for Minecraft's AbstractHorse: holds only what the mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal implements ContainerListener {
    // Slot 0 is the saddle; chested horses add their chest slots after it.
    protected SimpleContainer inventory;
    private boolean tamed;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        createInventory();
    }

    protected void createInventory() {
        SimpleContainer old = inventory;
        inventory = new SimpleContainer(getInventorySize());
        if (old != null) {
            old.removeListener(this);
            for (int i = 0; i < Math.min(old.getContainerSize(), inventory.getContainerSize()); i++) {
                inventory.setItem(i, old.getItem(i).copy());
            }
        }
        inventory.addListener(this);
        syncSaddleToClients();
    }

    // Mixin target: AbstractHorseMixin acts on each tick.
    @Override
    public void tick() {
        super.tick();
    }

    public int getInventorySize() {
        return 1 + getInventoryColumns() * 3;
    }

    public int getInventoryColumns() {
        return 0;
    }

    public void containerChanged(Container container) {
        syncSaddleToClients();
    }

    /**
     * Empty in this stub; Minecraft's version sets the saddled flag from whether slot 0 holds an
     * item.
     */
    protected void syncSaddleToClients() {
    }

    public boolean isSaddleable() {
        return isAlive() && !isBaby() && isTamed();
    }

    public boolean isTamed() {
        return tamed;
    }

    // Host action: tame the horse.
    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public void makeMad() {
        playSound(SoundEvents.HORSE_ANGRY, 1.0F, 1.0F);
    }

    public boolean canUseSlot(EquipmentSlot slot) {
        return slot != EquipmentSlot.BODY || this instanceof Horse;
    }

    protected float getRiddenSpeed(Player player) {
        return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    // Host action: what right-clicking a tamed horse while crouching opens.
    public void openCustomInventoryScreen(Player player) {
        // Opens the menu directly with a fixed id of 1, not a fresh container id as Minecraft
        // does.
        player.containerMenu = new HorseInventoryMenu(1, player.getInventory(), inventory, this, getInventoryColumns());
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        // Saves only the tame flag; Minecraft also saves temper, owner and the saddle.
        tag.putBoolean("Tame", tamed);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        tamed = tag.getBoolean("Tame");
    }
}
