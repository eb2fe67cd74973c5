// Stand-in for Minecraft's Player: holds only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.HorseInventoryMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private int containerCounter;
    // Host records: stats awarded and messages shown to this player.
    public final Map<Stat<?>, Integer> stats = new HashMap<>();
    public final List<Component> clientMessages = new ArrayList<>();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
        this.inventoryMenu = new InventoryMenu(inventory);
        this.containerMenu = inventoryMenu;
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    public ItemCooldowns getCooldowns() {
        return cooldowns;
    }

    public boolean isCreative() {
        return abilities.instabuild;
    }

    public boolean hasInfiniteMaterials() {
        return abilities.instabuild;
    }

    @Override
    public float getEyeHeight() {
        return 1.62F;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    // Equipment lives in the inventory: main hand is the selected hotbar slot.

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.getSelected();
            case OFFHAND -> inventory.getItem(Inventory.SLOT_OFFHAND);
            case FEET, LEGS, CHEST, HEAD -> inventory.getItem(36 + slot.getIndex());
            case BODY -> ItemStack.EMPTY;
        };
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.setItem(inventory.selected, stack);
            case OFFHAND -> inventory.setItem(Inventory.SLOT_OFFHAND, stack);
            case FEET, LEGS, CHEST, HEAD -> inventory.setItem(36 + slot.getIndex(), stack);
            case BODY -> { }
        }
    }

    @Override
    protected void hurtArmor(DamageSource source, float amount) {
        int damage = Math.max(1, (int) (amount / 4.0F));
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            ItemStack stack = getItemBySlot(slot);
            if (!stack.isEmpty()) {
                stack.hurtAndBreak(damage, this, slot);
            }
        }
    }

    @Override
    public boolean mayInteract(Level level, BlockPos pos) {
        return level.mayInteract(this, pos);
    }

    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) {
        return abilities.mayBuild;
    }

    public void awardStat(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        clientMessages.add(message);
    }

    public void startFallFlying() {
        fallFlying = true;
    }

    public void stopFallFlying() {
        fallFlying = false;
    }

    public OptionalInt openMenu(MenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.createMenu(containerCounter, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        containerMenu = menu;
        return OptionalInt.of(containerCounter);
    }

    public void openHorseInventory(AbstractHorse horse, Container container) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = new HorseInventoryMenu(containerCounter, inventory, container, horse, horse.getInventoryColumns());
    }

    public void closeContainer() {
        containerMenu = inventoryMenu;
    }
}
