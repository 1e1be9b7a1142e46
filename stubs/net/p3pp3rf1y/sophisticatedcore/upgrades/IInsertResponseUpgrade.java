// Stand-in for Sophisticated Core's callback after items are inserted into a storage; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.neoforged.neoforge.transfer.transaction.TransactionContext;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public interface IInsertResponseUpgrade {
    void onAfterInsert(InventoryHandler inventoryHandler, int slot, TransactionContext tx);
}
