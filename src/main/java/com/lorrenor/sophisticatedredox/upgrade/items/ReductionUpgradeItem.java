/*
 * Item for a basic reduction upgrade that sets REDUCE mode on the shared RedoxUpgradeItem base,
 * with the flag false.
 */
package com.lorrenor.sophisticatedredox.upgrade.items;

import com.lorrenor.sophisticatedredox.core.RedoxMode;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.world.item.Item;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class ReductionUpgradeItem extends RedoxUpgradeItem {
    /**
     * Static, so every instance of this item reports the one type object built here.
     */
    public static final UpgradeType<RedoxUpgradeWrapper> TYPE =
            new UpgradeType<>(RedoxUpgradeWrapper::new);

    public ReductionUpgradeItem(Item.Properties properties) {
        // Unlike the basic oxidation item, turns on the first Capabilities field rather than
        // passing NONE.
        super(RedoxMode.REDUCE, false, new Capabilities(true, false, false), properties);
    }

    @Override
    public UpgradeType<RedoxUpgradeWrapper> getType() {
        return TYPE;
    }
}
