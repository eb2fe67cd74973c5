// Stand-in for Minecraft's ServerLevel: holds only what the mod calls.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, long seed) {
        super(false, seed);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    // Server players that enter the level also join the server's player list.
    @Override
    public boolean addFreshEntity(Entity entity) {
        if (entity instanceof ServerPlayer player && !server.getPlayerList().getPlayers().contains(player)) {
            server.getPlayerList().getPlayers().add(player);
        }
        return super.addFreshEntity(entity);
    }

    public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
        // Nothing is sent and players().size() is returned, unlike Minecraft, which counts the
        // nearby players it sends packets to.
        particles.add(new Object[]{particle, x, y, z, count, xd, yd, zd, speed});
        return players().size();
    }
}
