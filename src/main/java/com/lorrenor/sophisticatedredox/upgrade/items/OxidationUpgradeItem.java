/*
 * Item for a basic oxidation upgrade that sets OXIDIZE mode on the shared RedoxUpgradeItem base,
 * with the flag false and Capabilities.NONE.
 */
package com.lorrenor.sophisticatedredox.upgrade.items;

import com.lorrenor.sophisticatedredox.core.RedoxMode;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.world.item.Item;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class OxidationUpgradeItem extends RedoxUpgradeItem {
    /**
     * Static, so every instance of this item reports the one type object built here.
     */
    public static final UpgradeType<RedoxUpgradeWrapper> TYPE =
            new UpgradeType<>(RedoxUpgradeWrapper::new);

    public OxidationUpgradeItem(Item.Properties properties) {
        // Passes the same mode as AdvancedOxidationUpgradeItem but false and NONE in place of true
        // and a partial Capabilities set.
        super(RedoxMode.OXIDIZE, false, Capabilities.NONE, properties);
    }

    @Override
    public UpgradeType<RedoxUpgradeWrapper> getType() {
        return TYPE;
    }
}
