// Stand-in for Minecraft's CreativeModeTab: holds only what the mod calls.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Builder builder;

    private CreativeModeTab(Builder builder) {
        this.builder = builder;
    }

    /**
     * Takes no row or column, which Minecraft's builder requires.
     */
    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return builder.displayName;
    }

    public ItemStack getIconItem() {
        return builder.iconGenerator.get();
    }

    // Host: runs the display generator and returns the entries in the order they were accepted.
    public List<ItemStack> buildDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        // Duplicates are kept, and nothing checks stack sizes or feature flags; Minecraft's
        // builder throws on a repeated stack.
        builder.displayItemsGenerator.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public record ItemDisplayParameters() {
    }

    public interface Output {
        void accept(ItemStack stack);

        default void accept(ItemLike item) {
            accept(new ItemStack(item));
        }
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component displayName;
        private Supplier<ItemStack> iconGenerator;
        private DisplayItemsGenerator displayItemsGenerator;

        public Builder title(Component displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder icon(Supplier<ItemStack> iconGenerator) {
            this.iconGenerator = iconGenerator;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItemsGenerator) {
            this.displayItemsGenerator = displayItemsGenerator;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
