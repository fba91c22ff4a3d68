// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public BlockPos above() {
        return above(1);
    }

    public BlockPos above(int blocks) {
        return new BlockPos(x, y + blocks, z);
    }
}
