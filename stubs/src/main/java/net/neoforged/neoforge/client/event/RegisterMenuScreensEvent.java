// Stand-in for NeoForge's RegisterMenuScreensEvent: holds only what the mod calls.
package net.neoforged.neoforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.Event;

public class RegisterMenuScreensEvent extends Event {
    // Host: the screen constructor registered per menu type.
    public static final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

    public <M extends AbstractContainerMenu, U extends Screen> void register(MenuType<? extends M> menuType, MenuScreens.ScreenConstructor<M, U> constructor) {
        SCREENS.put(menuType, constructor);
    }
}
