// Stand-in for Sophisticated Core's upgrade container type; not shipped.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public class UpgradeContainerType<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
    private final Factory<W, C> factory;

    public UpgradeContainerType(Factory<W, C> factory) {
        this.factory = factory;
    }

    public C create(Player player, int containerId, W wrapper) {
        return factory.create(player, containerId, wrapper, this);
    }

    public interface Factory<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
        C create(Player player, int containerId, W wrapper, UpgradeContainerType<W, C> type);
    }
}
