// Stand-in for Minecraft's MenuScreens: holds only what the host's screen registration needs.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        SCREENS.put(type, factory);
    }

    // The client opens its own menu of the type and the screen registered for it, if any.
    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> void create(@Nullable MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
        ScreenConstructor<T, ?> factory = (ScreenConstructor<T, ?>) SCREENS.get(type);
        if (factory != null) {
            Inventory inventory = minecraft.player.getInventory();
            minecraft.screen = factory.create(type.create(containerId, inventory), inventory, title);
        }
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
