/*
 * Item for an oxidation upgrade that sets OXIDIZE mode, a true flag and a partial Capabilities set
 * on the shared RedoxUpgradeItem base.
 */
package com.lorrenor.sophisticatedredox.upgrade.items;

import com.lorrenor.sophisticatedredox.core.RedoxMode;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.world.item.Item;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class AdvancedOxidationUpgradeItem extends RedoxUpgradeItem {
    /**
     * One static UpgradeType per item class, built from the RedoxUpgradeWrapper constructor
     * reference.
     */
    public static final UpgradeType<RedoxUpgradeWrapper> TYPE =
            new UpgradeType<>(RedoxUpgradeWrapper::new);

    public AdvancedOxidationUpgradeItem(Item.Properties properties) {
        super(RedoxMode.OXIDIZE, true, new Capabilities(false, true, true), properties);
    }

    @Override
    public UpgradeType<RedoxUpgradeWrapper> getType() {
        // Returns the same static instance on every call.
        return TYPE;
    }
}
