/*
 * Checks the mod against the stub server by placing players and advancing ticks. A static block
 * sends standard error to a buffer and loads the mod once. Each test then builds a fresh server
 * whose End has an end stone square and a dragon at the centre. The tests check four things: a
 * player off the island is moved and messaged only on the tenth tick, a player arriving in the End
 * is messaged after one tick, no one moves when the only dragon is far away, and client setup logs
 * on a separate mod bus.
 */
package com.priterix.endislandlock;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import org.junit.jupiter.api.Test;

class EndIslandLockModTest {
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    // Loaded once, as by the game: each test ticks a multiple of ten times
    static {
        // The stream is redirected before the mod is built, so the load message lands in LOG where
        // loadLogs looks for it.
        System.setErr(new PrintStream(LOG));
        new EndIslandLockMod();
    }

    /**
     * Each test gets a new server and so a full island again, while the loaded mod and its event
     * bus are shared.
     */
    MinecraftServer server = new MinecraftServer();

    ServerPlayer inTheEnd(double x, double z) {
        // y 61 is one block above the end stone layer at y 60.
        return new ServerPlayer(server, "player", Level.END, new Vec3(x, 61, z));
    }

    void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.tick();
        }
    }

    @Test
    void loadLogs() {
        assertTrue(LOG.toString().contains("End Island Lock Mod loaded"));
    }

    @Test
    void everyTenthTickSendsPlayersOutsideTheIslandToASafeSpot() {
        // The square spans -100 to 100 on x and z, so (120, 100) is past its edge and (100, 100)
        // sits on its corner block.
        ServerPlayer outside = inTheEnd(120, 100);
        ServerPlayer inside = inTheEnd(100, 100);
        tick(9);
        assertNull(outside.lastMessage);
        tick(1);
        Vec3 spot = outside.position();
        // The new spot must lie within 81 of the centre on x and z, at the same height of 61.
        assertTrue(Math.hypot(spot.x, spot.z) <= 81 && spot.y == 61 && outside.lastMessage != null);
        assertNull(inside.lastMessage);

        // No safe block: the fallback spot
        server.getLevel(Level.END).blocks().clear();
        ServerPlayer stranded = inTheEnd(200, 0);
        tick(10);
        // Vec3's toString gives this text, so the check compares all three coordinates.
        assertEquals("(0.5, 64.0, 0.5)", stranded.position().toString());
    }

    @Test
    void arrivalIsSentBackOnceTheServerRunsItsTasks() {
        ServerPlayer arriving = inTheEnd(400, 0);
        ServerPlayer leaving = inTheEnd(400, 0);
        leaving.changeDimension(Level.OVERWORLD);
        arriving.changeDimension(Level.END);
        assertNull(arriving.lastMessage);
        tick(1);
        assertNotNull(arriving.lastMessage);
        // These nine ticks reach the tenth-tick check, which must leave the player now in the
        // overworld alone.
        tick(9);
        assertNull(leaving.lastMessage);
    }

    @Test
    void noDragonInTheBoxMovesNobody() {
        // Index 0 holds the centre dragon added by the server constructor, so after this the only
        // dragon is at x 400.
        server.getLevel(Level.END).entities().set(0, new EnderDragon(new Vec3(400, 100, 0)));
        inTheEnd(200, 0);
        // One player is only present and the other also posts a dimension change, so both ways in
        // are covered.
        inTheEnd(200, 0).changeDimension(Level.END);
        tick(10);
        server.getPlayerList().getPlayers().forEach(player -> assertNull(player.lastMessage));
    }

    @Test
    void clientSetupLogsOnTheModBus() {
        var modBus = BusBuilder.builder().build();
        // The client class registers on the bus it is given, so posting the setup event there must
        // reach it.
        new EndIslandLockModClient(modBus);
        modBus.post(new FMLClientSetupEvent());
        assertTrue(LOG.toString().contains("client setup complete"));
    }
}
