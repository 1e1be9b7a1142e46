// Stand-in for the game's Player: only which side its copy lives on; not shipped.
package net.minecraft.world.entity.player;

public class Player {
    private final boolean clientSide;

    public Player(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean isClientSide() {
        return clientSide;
    }
}
