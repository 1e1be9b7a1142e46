// Stand-in for Sophisticated Core's upgrade item base; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.IntSupplier;

import net.minecraft.world.item.Item;

public abstract class UpgradeItemBase<T extends IUpgradeWrapper> extends Item implements IUpgradeItem<T> {
    /** The count limit is the storage's to enforce; this stand-in's storages take any number. */
    protected UpgradeItemBase(IntSupplier upgradeCountLimit, Properties properties) {
        super(properties);
    }
}
