// Stand-in for a Sophisticated Core storage: N inventory slots of one capacity and M upgrade slots; not shipped.
package net.p3pp3rf1y.sophisticatedcore.common;

import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public class StorageWrapper implements IStorageWrapper {
    private final UpgradeHandler upgradeHandler;
    private final InventoryHandler inventoryHandler;

    public StorageWrapper(int slots, long slotCapacity, int upgradeSlots) {
        upgradeHandler = new UpgradeHandler(this, upgradeSlots);
        inventoryHandler = new InventoryHandler(slots, slotCapacity, upgradeHandler);
    }

    @Override
    public InventoryHandler getInventoryHandler() {
        return inventoryHandler;
    }

    @Override
    public UpgradeHandler getUpgradeHandler() {
        return upgradeHandler;
    }
}
