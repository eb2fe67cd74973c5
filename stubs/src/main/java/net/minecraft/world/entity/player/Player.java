// Stand-in for Minecraft's Player: holds only what the mod calls.
package net.minecraft.world.entity.player;

import java.util.HashMap;
import java.util.Map;
import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    public final InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;
    private int containerCounter;
    // Host record: stats awarded to this player.
    public final Map<Stat<?>, Integer> stats = new HashMap<>();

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

    @Override
    public float getEyeHeight() {
        // Fixed here; Minecraft's eye height changes with pose, such as crouching.
        return 1.62F;
    }

    @Override
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }

    // Equipment lives in the inventory: main hand is the selected hotbar slot.
    private int slotIndex(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.selected;
            case OFFHAND -> 40;
            default -> 36 + slot.getIndex();
        };
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return slot == EquipmentSlot.BODY ? ItemStack.EMPTY : inventory.getItem(slotIndex(slot));
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        if (slot != EquipmentSlot.BODY) {
            inventory.setItem(slotIndex(slot), stack);
        }
    }

    // Each worn armour piece wears by a quarter of the damage, at least 1.
    @Override
    protected void hurtArmor(DamageSource source, float amount) {
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            if (slot.isArmor() && getItemBySlot(slot).getItem() instanceof ArmorItem) {
                // Even zero damage wears armour by 1 here, where Minecraft's inventory skips
                // armour wear for damage of 0 or less.
                getItemBySlot(slot).hurtAndBreak(Math.max(1, (int) (amount / 4.0F)), this, slot);
            }
        }
    }

    public boolean mayInteract(Level level, BlockPos pos) {
        return level.mayInteract(this, pos);
    }

    public boolean mayUseItemAt(BlockPos pos, Direction face, ItemStack stack) {
        // Always true here; Minecraft refuses when the player's abilities forbid building.
        return true;
    }

    public void awardStat(Stat<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    // Host action: right-click an entity with the item in hand.
    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        // Only the item's interactLivingEntity runs here; Minecraft first lets the entity itself
        // handle the interaction.
        return entity instanceof LivingEntity living ? stack.getItem().interactLivingEntity(stack, this, living, hand) : InteractionResult.PASS;
    }

    // Host action: start gliding.
    public void startFallFlying() {
        fallFlying = true;
    }

    public OptionalInt openMenu(MenuProvider provider) {
        // The counter only grows here, while Minecraft's server player wraps its container id
        // within 1 to 100.
        containerMenu = provider.createMenu(++containerCounter, inventory, this);
        return OptionalInt.of(containerCounter);
    }
}
