// Stand-in for Sophisticated Core's storage (a backpack, a barrel); not shipped.
package net.p3pp3rf1y.sophisticatedcore.api;

import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public interface IStorageWrapper {
    InventoryHandler getInventoryHandler();

    UpgradeHandler getUpgradeHandler();
}
