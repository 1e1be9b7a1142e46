/*
 * Item for a reduction upgrade that sets REDUCE mode, a true flag and all three Capabilities
 * fields to true on the shared RedoxUpgradeItem base.
 */
package com.lorrenor.sophisticatedredox.upgrade.items;

import com.lorrenor.sophisticatedredox.core.RedoxMode;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.world.item.Item;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class AdvancedReductionUpgradeItem extends RedoxUpgradeItem {
    /**
     * A separate instance from the other items' TYPE fields, even though it wraps the same
     * RedoxUpgradeWrapper constructor.
     */
    public static final UpgradeType<RedoxUpgradeWrapper> TYPE =
            new UpgradeType<>(RedoxUpgradeWrapper::new);

    public AdvancedReductionUpgradeItem(Item.Properties properties) {
        super(RedoxMode.REDUCE, true, new Capabilities(true, true, true), properties);
    }

    @Override
    public UpgradeType<RedoxUpgradeWrapper> getType() {
        // Returns the same static instance on every call.
        return TYPE;
    }
}
