// Stand-in for Minecraft's SimpleContainer: holds only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final List<ContainerListener> listeners = new ArrayList<>();

    public SimpleContainer(int size) {
        this.items = NonNullList.withSize(size, ItemStack.EMPTY);
    }

    public void addListener(ContainerListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ContainerListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getContainerSize() {
        return items.size();
    }

    @Override
    public boolean isEmpty() {
        return items.stream().allMatch(ItemStack::isEmpty);
    }

    @Override
    public ItemStack getItem(int slot) {
        return items.get(slot);
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        ItemStack taken = items.get(slot).split(amount);
        // Unlike Minecraft, listeners are told even when nothing was taken.
        setChanged();
        return taken;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        // Unlike Minecraft, the stack is not cut to the container's stack limit.
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public void setChanged() {
        listeners.forEach(listener -> listener.containerChanged(this));
    }

    @Override
    public void clearContent() {
        items.clear();
        setChanged();
    }
}
