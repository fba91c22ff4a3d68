// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

public enum BlockState {
    AIR, END_STONE;

    public boolean isSolid() {
        return this == END_STONE;
    }

    public boolean isAir() {
        return this == AIR;
    }
}
