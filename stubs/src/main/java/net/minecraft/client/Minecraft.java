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
import net.neoforged.neoforge.client.event.ComputeFovModifierEvent;
import net.neoforged.neoforge.common.NeoForge;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    // One process plays both sides: the client's player may be the server player itself.
    public Player player;
    public Level level;
    public Screen screen;
    public final Gui gui = new Gui(this);
    public final Options options = new Options();
    private final Window window = new Window();
    private final DeltaTracker timer = new DeltaTracker();
    private final ItemRenderer itemRenderer = new ItemRenderer();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    // Host: the FOV modifier the renderer asks for, 1.0 as ComputeFovModifierEvent leaves it.
    public float getFovModifier() {
        return NeoForge.EVENT_BUS.post(new ComputeFovModifierEvent(player, 1.0F)).getNewFovModifier();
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
        return new BlockEntityRenderDispatcher();
    }

    public EntityModelSet getEntityModels() {
        return new EntityModelSet();
    }
}
