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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractHorse extends Animal implements ContainerListener {
    // Slot 0 is the saddle; chested horses add their chest slots after it.
    protected SimpleContainer inventory;
    private boolean tamed;
    private boolean saddled;
    private int standCounter;

    protected AbstractHorse(EntityType<? extends AbstractHorse> type, Level level) {
        super(type, level);
        createInventory();
    }

    @Override
    public void tick() {
        super.tick();
        if (standCounter > 0) {
            standCounter--;
        }
    }

    protected void createInventory() {
        SimpleContainer old = inventory;
        inventory = new SimpleContainer(getInventorySize());
        if (old != null) {
            old.removeListener(this);
            int n = Math.min(old.getContainerSize(), inventory.getContainerSize());
            for (int i = 0; i < n; i++) {
                ItemStack stack = old.getItem(i);
                if (!stack.isEmpty()) {
                    inventory.setItem(i, stack.copy());
                }
            }
        }
        inventory.addListener(this);
        syncSaddleToClients();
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

    protected void syncSaddleToClients() {
        if (!level().isClientSide()) {
            saddled = !inventory.getItem(0).isEmpty();
        }
    }

    public boolean isSaddled() {
        return saddled;
    }

    public boolean isSaddleable() {
        return isAlive() && !isBaby() && isTamed();
    }

    public boolean isTamed() {
        return tamed;
    }

    public void setTamed(boolean tamed) {
        this.tamed = tamed;
    }

    public boolean isStanding() {
        return standCounter > 0;
    }

    public void makeMad() {
        if (!isStanding()) {
            standCounter = 20;
            playSound(SoundEvents.HORSE_ANGRY, 1.0F, 1.0F);
        }
    }

    public boolean canWearBodyArmor() {
        return false;
    }

    @Override
    public boolean canUseSlot(EquipmentSlot slot) {
        return slot != EquipmentSlot.BODY || canWearBodyArmor();
    }

    protected float getRiddenSpeed(Player player) {
        return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
    }

    // Host action: what right-clicking a tamed horse while crouching opens.
    public void openCustomInventoryScreen(Player player) {
        player.openHorseInventory(this, inventory);
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("Tame", isTamed());
        if (!inventory.getItem(0).isEmpty()) {
            tag.put("SaddleItem", inventory.getItem(0).save(registryAccess()));
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        setTamed(tag.getBoolean("Tame"));
        if (tag.contains("SaddleItem", 10)) {
            inventory.setItem(0, ItemStack.parse(registryAccess(), tag.getCompound("SaddleItem")).orElse(ItemStack.EMPTY));
        }
        syncSaddleToClients();
    }
}
