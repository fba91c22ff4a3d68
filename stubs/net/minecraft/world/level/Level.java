// Stand-in for Minecraft's Level: its dimension keys.
package net.minecraft.world.level;

public enum Level {
    OVERWORLD, END
}
