// Stand-in for NeoForge's PlayerEvent.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public class PlayerEvent {
    /**
     * Has no source dimension, which the real event gives.
     */
    public static class PlayerChangedDimensionEvent extends Event {
        private final Entity entity;
        private final Level to;

        public PlayerChangedDimensionEvent(Entity entity, Level to) {
            this.entity = entity;
            this.to = to;
        }

        public Entity getEntity() {
            return entity;
        }

        public Level getTo() {
            return to;
        }
    }
}
