// Stand-in for Minecraft's ServerPlayer: holds only what the mod calls.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    public ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();

    public ServerPlayer(Level level) {
        super(level);
    }

    // The server's menu is opened, then the client (this process) opens its screen for it.
    @Override
    public OptionalInt openMenu(MenuProvider provider) {
        OptionalInt id = super.openMenu(provider);
        MenuScreens.create(containerMenu.getType(), Minecraft.getInstance(), id.getAsInt(), provider.getDisplayName());
        return id;
    }
}
