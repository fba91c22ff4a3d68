// Example host for the stand-ins; the README runs it.
import com.priterix.endislandlock.EndIslandLockMod;
import com.priterix.endislandlock.EndIslandLockModClient;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

public class Example {
    public static void main(String[] args) {
        new EndIslandLockMod();
        var modBus = BusBuilder.builder().build();
        new EndIslandLockModClient(modBus);
        modBus.post(new FMLClientSetupEvent());

        MinecraftServer server = new MinecraftServer();
        for (String arg : args) {
            boolean arrives = arg.startsWith("+");
            String[] xyz = arg.replace("+", "").split(",");
            var player = new ServerPlayer(server, arg, arrives ? Level.OVERWORLD : Level.END,
                    new Vec3(Double.parseDouble(xyz[0]), Double.parseDouble(xyz[1]), Double.parseDouble(xyz[2])));
            if (arrives) {
                player.changeDimension(Level.END);
            }
        }
        for (int tick = 1; tick <= 10; tick++) {
            server.tick();
            if (tick == 1 || tick == 10) {
                System.out.println("After tick " + tick + ":");
                server.getPlayerList().getPlayers().forEach(player -> System.out.println(
                        "  " + player.getName().getString() + " at " + player.position() + ", " + player.lastMessage));
            }
        }
    }
}
