// Stand-in for Minecraft's EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Its position never changes, unlike a real dragon's.
 */
public record EnderDragon(Vec3 position) implements Entity {
}
