/*
 * Client-only entry point that shares the main mod's id and logger, and only logs a message once
 * client setup finishes.
 */
package com.priterix.endislandlock;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

@Mod(value = EndIslandLockMod.MODID, dist = Dist.CLIENT)
public class EndIslandLockModClient {

    public EndIslandLockModClient(IEventBus modEventBus) {
        // Without this registration, onClientSetup would never receive the setup event.
        modEventBus.register(this);
    }

    @SubscribeEvent
    public void onClientSetup(FMLClientSetupEvent event) {
        EndIslandLockMod.LOGGER.info("End Island Lock client setup complete");
    }
}
