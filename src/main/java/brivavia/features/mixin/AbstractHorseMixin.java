/*
 * Gives horses a separate one-slot shoe container and enlarges their own inventory by one slot.
 * The shoe is saved and loaded with the entity and is exposed through ContainerAccessor. On each
 * server tick, a Frost Walker level on the shoe makes Tweaks freeze water around the horse while
 * it stands on the ground. The shoe itself lives in its own SimpleContainer. The ShoeItem field
 * only stages the stack during save and load.
 */
package brivavia.features.mixin;

import brivavia.features.util.ContainerAccessor;
import brivavia.features.util.Tweaks;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerListener;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Implements(@Interface(iface = ContainerAccessor.class, prefix = "functionalfeatures$"))
@Mixin(AbstractHorse.class)
public abstract class AbstractHorseMixin extends Animal implements ContainerListener {

    @Shadow protected SimpleContainer inventory;

    @Shadow protected abstract float getRiddenSpeed(Player pPlayer);

    @Unique
    private ItemStack functionalfeatures$ShoeItem;
    @Unique
    private Container functionalfeatures$ShoeContainer = new SimpleContainer(1);


    @Shadow protected abstract void syncSaddleToClients();

    @Shadow public abstract int getInventorySize();

    protected AbstractHorseMixin(EntityType<? extends Animal> pEntityType, Level pLevel, Container horseContainer) {
        super(pEntityType, pLevel);
    }

    // Replaces the vanilla inventory with one that has an extra slot
    @Inject(method = "createInventory",
            at = @At(value = "HEAD"),
            cancellable = true)
    protected void createInventory(CallbackInfo ci){
        // Cancelling at HEAD skips the vanilla body, so this method alone builds the inventory.
        ci.cancel();
        SimpleContainer simplecontainer = this.inventory;
        // One slot more than getInventorySize; for example, a size of 2 gives 3 slots.
        this.inventory = new SimpleContainer(this.getInventorySize() + 1);
        // When an old container exists, its non-empty stacks are copied into the new one.
        if (simplecontainer != null) {
            // Detaches the horse so the discarded container stops sending it change events.
            simplecontainer.removeListener(this);
            // Copies only up to the smaller of the two sizes, so slots past the new size are
            // dropped.
            int count = Math.min(simplecontainer.getContainerSize(), this.inventory.getContainerSize());

            for(int j = 0; j < count; ++j) {
                ItemStack itemstack = simplecontainer.getItem(j);
                if (!itemstack.isEmpty()) {
                    this.inventory.setItem(j, itemstack.copy());
                }
            }
        }

        // Registers the horse on the new container so it hears changes, then syncs the saddle
        // state to clients.
        this.inventory.addListener(this);
        this.syncSaddleToClients();
    }

    @Inject(method = "addAdditionalSaveData",
            at = @At(value = "HEAD"))
    public void addAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        // An empty shoe writes no key, and load reads a missing key back as empty.
        if (!functionalfeatures$ShoeContainer.getItem(0).isEmpty()) {
            functionalfeatures$ShoeItem = functionalfeatures$ShoeContainer.getItem(0);
            pCompound.put("ShoeItem", functionalfeatures$ShoeItem.save(this.registryAccess()));
        }
    }

    @Inject(method = "readAdditionalSaveData",
            at = @At(value = "HEAD"))
    public void readAdditionalSaveData(CompoundTag pCompound, CallbackInfo ci) {
        // A missing or unparsable entry gives an empty shoe.
        if (pCompound.contains("ShoeItem", Tag.TAG_COMPOUND)) {
            functionalfeatures$ShoeItem = ItemStack.parse(this.registryAccess(), pCompound.getCompound("ShoeItem")).orElse(
                    ItemStack.EMPTY);
        } else {
            functionalfeatures$ShoeItem = ItemStack.EMPTY;
        }
        // Loading swaps in a new container, so a reference taken earlier through getContainer no
        // longer sees the loaded shoe.
        functionalfeatures$ShoeContainer = new SimpleContainer(1);
        functionalfeatures$ShoeContainer.setItem(0, functionalfeatures$ShoeItem);
    }

    // A shoe with Frost Walker freezes water around the horse while it is on the ground.
    @Inject(method = "tick", at = @At(value = "TAIL"))
    public void tick(CallbackInfo ci) {
        // Any level above zero triggers freezing, and that level is passed on to doHorseFrost.
        int frost = Tweaks.getEnchantment(functionalfeatures$ShoeContainer.getItem(0), Enchantments.FROST_WALKER);
        // Skipped on the client, so the world changes happen only on the server.
        if (frost > 0 && this.onGround() && !this.level().isClientSide()) {
            Tweaks.doHorseFrost((AbstractHorse) (Object) this, frost);
        }
    }

    @Unique
    public Container functionalfeatures$getContainer(){
        return functionalfeatures$ShoeContainer;
    }

    @Unique
    public ItemStack functionalfeatures$getFirst(){
        return functionalfeatures$ShoeContainer.getItem(0);
    }
}
