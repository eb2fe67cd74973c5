// Stand-in for Minecraft's Minecraft client: holds only what the mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static Minecraft instance;

    // One process plays both sides: the client's player may be the server player itself.
    public Player player;
    public Level level;
    public Screen screen;
    public final Gui gui;
    public final Options options = new Options();
    private final Window window = new Window(1L);
    private final DeltaTracker timer = new DeltaTracker();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher();
    private final EntityModelSet entityModels = new EntityModelSet();

    private Minecraft() {
        this.gui = new Gui(this);
    }

    public static Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public DeltaTracker getTimer() {
        return timer;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() {
        return blockEntityRenderDispatcher;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }
}
