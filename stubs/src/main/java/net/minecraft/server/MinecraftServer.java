// Stand-in for Minecraft's MinecraftServer: holds only what the mod calls.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList(this);
    private final ReloadableServerRegistries.Holder reloadableRegistries = new ReloadableServerRegistries.Holder();
    private final List<ServerLevel> levels = new ArrayList<>();

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ReloadableServerRegistries.Holder reloadableRegistries() {
        return reloadableRegistries;
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.HOST;
    }

    // The first level made for this server, made on first call.
    public ServerLevel overworld() {
        if (levels.isEmpty()) {
            new ServerLevel(this);
        }
        return levels.get(0);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels;
    }

    // Host: ServerLevel's constructor joins its server.
    public void addLevel(ServerLevel level) {
        levels.add(level);
    }
}
