// Stand-in for Sophisticated Core's upgrade item base; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.IntSupplier;

import net.minecraft.world.item.Item;

public abstract class UpgradeItemBase<T extends IUpgradeWrapper> extends Item implements IUpgradeItem<T> {
    private final IntSupplier upgradeCountLimit;

    protected UpgradeItemBase(IntSupplier upgradeCountLimit, Properties properties) {
        super(properties);
        this.upgradeCountLimit = upgradeCountLimit;
    }

    public int getUpgradeCountLimit() {
        return upgradeCountLimit.getAsInt();
    }
}
