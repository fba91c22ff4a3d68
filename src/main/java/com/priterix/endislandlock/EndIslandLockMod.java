package com.priterix.endislandlock;

import com.mojang.logging.LogUtils;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

import org.slf4j.Logger;

@Mod(EndIslandLockMod.MODID)
public class EndIslandLockMod {

    public static final String MODID = "endislandlock";

    public static final Logger LOGGER = LogUtils.getLogger();

    // End island dimensions (approximate main island boundaries)
    private static final double MAIN_ISLAND_RADIUS = 150.0;
    private static final Vec3 MAIN_ISLAND_CENTER = new Vec3(0, 64, 0);
    private static final double SAFE_TELEPORT_RADIUS = 80.0;

    private int tickCounter = 0;

    public EndIslandLockMod() {
        NeoForge.EVENT_BUS.register(this);
        LOGGER.info("End Island Lock Mod loaded - Server side only");
    }

    // Check players every 10 ticks
    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        tickCounter++;
        // At the normal 20 ticks per second, every tenth tick means a check each 0.5 s. The
        // counter is per instance and is never reset.
        if (tickCounter % 10 != 0) return; // Check every 0.5 seconds

        event.getServer().getPlayerList().getPlayers().forEach(this::checkPlayer);
    }

    private void checkPlayer(ServerPlayer serverPlayer) {
        ServerLevel level = serverPlayer.serverLevel();

        // Only check players in the End dimension
        if (!level.dimension().equals(Level.END)) {
            return;
        }

        // Check if Ender Dragon is still alive
        if (!isEnderDragonAlive(level)) {
            return;
        }

        // Check if player is outside the main island
        Vec3 playerPos = serverPlayer.position();
        if (isOutsideMainIsland(playerPos)) {
            // Teleport player back to main island
            teleportToMainIsland(serverPlayer);
        }
    }

    @SubscribeEvent
    public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Only server-side players can be teleported, so any other entity is ignored.
        if (!(event.getEntity() instanceof ServerPlayer serverPlayer)) return;

        // Check if player is entering the End
        if (event.getTo().equals(Level.END)) {
            ServerLevel endLevel = serverPlayer.getServer().getLevel(Level.END);
            if (endLevel != null && isEnderDragonAlive(endLevel)) {
                // Teleport to main island if spawning outside the lock area
                Vec3 playerPos = serverPlayer.position();
                if (isOutsideMainIsland(playerPos)) {
                    // The teleport is queued on the server thread to run after the dimension
                    // change handling, not during the event.
                    serverPlayer.getServer().execute(() -> teleportToMainIsland(serverPlayer));
                }
            }
        }
    }

    private boolean isEnderDragonAlive(ServerLevel level) {
        // Search for Ender Dragon entities in the End
        AABB searchBox = new AABB(-300, 0, -300, 300, 256, 300);
        // A dragon only counts as alive if it is loaded inside x and z from -300 to 300 and y from
        // 0 to 256. A dragon outside that box, or in an unloaded area, lets players roam.
        return !level.getEntitiesOfClass(EnderDragon.class, searchBox).isEmpty();
    }

    /**
     * Only x and z are compared, so height never matters. A player at x=120, z=100 is
     * sqrt(14400+10000) ≈ 156.2 from the center, which is beyond 150, so that player is outside.
     */
    private boolean isOutsideMainIsland(Vec3 playerPos) {
        // Calculate distance from main island center (circular boundary for simplicity)
        double distanceFromCenter = Math.sqrt(
                Math.pow(playerPos.x - MAIN_ISLAND_CENTER.x, 2) +
                        Math.pow(playerPos.z - MAIN_ISLAND_CENTER.z, 2)
        );

        return distanceFromCenter > MAIN_ISLAND_RADIUS;
    }

    private void teleportToMainIsland(ServerPlayer player) {
        // Any failure is logged and dropped, so the player simply stays in place until the next
        // check.
        try {
            ServerLevel level = player.serverLevel();

            // Find safe teleport position on main island
            Vec3 safePos = findSafePosition(level);

            // Teleport player
            player.teleportTo(safePos.x, safePos.y, safePos.z);

            // Send message
            player.displayClientMessage(Component.literal("§cYou cannot leave the main island while the Ender Dragon lives!"), true);

            LOGGER.debug("Teleported player {} back to main island", player.getName().getString());

        } catch (Exception e) {
            LOGGER.error("Error teleporting player {}: {}", player.getName().getString(), e.getMessage());
        }
    }

    private Vec3 findSafePosition(ServerLevel level) {
        // Try to find a safe position on the main island near the center
        for (int attempts = 0; attempts < 10; attempts++) {
            double angle = Math.random() * 2 * Math.PI;
            // The random point lies within 80 blocks of the center, well inside the 150-block
            // boundary, so a teleported player cannot be caught again at once.
            double distance = Math.random() * SAFE_TELEPORT_RADIUS;

            // The int cast truncates toward zero, so -3.7 becomes -3, which skews points slightly
            // toward the axes.
            int x = (int) (MAIN_ISLAND_CENTER.x + Math.cos(angle) * distance);
            int z = (int) (MAIN_ISLAND_CENTER.z + Math.sin(angle) * distance);

            // Find the highest solid block (from y 128 down) with two air blocks above
            for (int y = 128; y >= 0; y--) {
                BlockPos pos = new BlockPos(x, y, z);
                // Needs a solid floor and two air blocks above it, so the player's two-block-tall
                // body fits.
                if (level.getBlockState(pos).isSolid() &&
                        level.getBlockState(pos.above()).isAir() &&
                        level.getBlockState(pos.above(2)).isAir()) {
                    // Centers the player on the block and puts the feet on top of the floor.
                    return new Vec3(x + 0.5, y + 1, z + 0.5);
                }
            }
        }

        // Fallback to center of main island
        return new Vec3(0.5, 64, 0.5);
    }
}
