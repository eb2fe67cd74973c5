/*
 * Holds the deferred register for the mod's menu types and its single entry, the fletching table
 * menu. register must hook the register to the mod event bus before registration runs, or the
 * holder is never bound.
 */
package brivavia.features.screen;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "functionalfeatures");

    /**
     * Built from the client constructor, which the client calls when the server opens the menu.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<FletchingTableMenu>> FLETCHING_TABLE_MENU =
            MENUS.register("fletching_table_menu", () -> IMenuTypeExtension.create(FletchingTableMenu::new));

    /**
     * Called once, from the mod's constructor.
     */
    public static void register(IEventBus eventBus) {
        MENUS.register(eventBus);
    }
}
