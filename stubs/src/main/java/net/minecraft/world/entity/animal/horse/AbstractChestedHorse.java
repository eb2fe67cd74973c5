// Stand-in for Minecraft's AbstractChestedHorse: holds only what the mod calls.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractChestedHorse extends AbstractHorse {
    private boolean chest;

    protected AbstractChestedHorse(EntityType<? extends AbstractChestedHorse> type, Level level) {
        super(type, level);
    }

    public boolean hasChest() {
        return chest;
    }

    public void setChest(boolean chest) {
        this.chest = chest;
        createInventory();
    }

    @Override
    public int getInventoryColumns() {
        return hasChest() ? 5 : 0;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("ChestedHorse", hasChest());
        if (hasChest()) {
            CompoundTag items = new CompoundTag();
            for (int i = 1; i < inventory.getContainerSize(); i++) {
                ItemStack stack = inventory.getItem(i);
                if (!stack.isEmpty()) {
                    items.put(Integer.toString(i), stack.save(registryAccess()));
                }
            }
            tag.put("Items", items);
        }
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        setChest(tag.getBoolean("ChestedHorse"));
        super.readAdditionalSaveData(tag);
        if (hasChest() && tag.contains("Items", 10)) {
            CompoundTag items = tag.getCompound("Items");
            for (String key : items.getAllKeys()) {
                int i = Integer.parseInt(key);
                if (i < inventory.getContainerSize()) {
                    inventory.setItem(i, ItemStack.parse(registryAccess(), items.getCompound(key)).orElse(ItemStack.EMPTY));
                }
            }
        }
    }
}
