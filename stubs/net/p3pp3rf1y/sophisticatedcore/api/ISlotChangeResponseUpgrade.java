// Stand-in for Sophisticated Core's callback when a player changes a storage slot through its screen; not shipped.
package net.p3pp3rf1y.sophisticatedcore.api;

import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public interface ISlotChangeResponseUpgrade {
    void onSlotChange(InventoryHandler inventoryHandler, int slot);
}
