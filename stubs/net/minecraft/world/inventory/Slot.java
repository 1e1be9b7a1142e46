// Stand-in for the game's menu Slot: its place on the screen; not shipped.
package net.minecraft.world.inventory;

public class Slot {
    public int x;
    public int y;
}
