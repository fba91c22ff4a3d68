// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer implements Entity {
    public String lastMessage;
    private Vec3 position;
    private final MinecraftServer server;
    private final String name;
    private Level dimension;

    public ServerPlayer(MinecraftServer server, String name, Level dimension, Vec3 position) {
        this.position = position;
        this.server = server;
        this.name = name;
        this.dimension = dimension;
        server.getPlayerList().getPlayers().add(this);
    }

    /**
     * Keeps position, unlike Minecraft's, posting the event at once.
     */
    public void changeDimension(Level to) {
        dimension = to;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, to));
    }

    public Vec3 position() {
        return position;
    }

    public ServerLevel serverLevel() {
        return server.getLevel(dimension);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public void teleportTo(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    /**
     * Stores the text, ignoring the flag Minecraft uses to pick chat or action bar.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        lastMessage = message.getString();
    }

    public Component getName() {
        return Component.literal(name);
    }
}
