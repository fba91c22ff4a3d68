// Stand-in for Minecraft's server.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD, new HashMap<>(), new ArrayList<>());
    private final ServerLevel end = new ServerLevel(Level.END, new HashMap<>(), new ArrayList<>());
    private final List<Runnable> tasks = new ArrayList<>();

    public MinecraftServer() {
        for (int x = -100; x <= 100; x++) {
            for (int z = -100; z <= 100; z++) {
                end.blocks().put(new BlockPos(x, 60, z), BlockState.END_STONE);
            }
        }
        end.entities().add(new EnderDragon(new Vec3(0, 100, 0)));
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel getLevel(Level dimension) {
        return dimension == Level.END ? end : overworld;
    }

    public void execute(Runnable task) {
        tasks.add(task);
    }

    /**
     * Runs all tasks given to execute, in order, then posts only ServerTickEvent.Post; the real
     * tick also posts Pre and updates every level.
     */
    public void tick() {
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public static class PlayerList {
        private final List<ServerPlayer> players = new ArrayList<>();

        public List<ServerPlayer> getPlayers() {
            return players;
        }
    }
}
