/*
 * Item for a waxing upgrade that sets WAX mode on the shared RedoxUpgradeItem base, with the flag
 * false and Capabilities.NONE.
 */
package com.lorrenor.sophisticatedredox.upgrade.items;

import com.lorrenor.sophisticatedredox.core.RedoxMode;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.world.item.Item;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

public class WaxingUpgradeItem extends RedoxUpgradeItem {
    /**
     * Static, so every instance of this item reports the one type object built here.
     */
    public static final UpgradeType<RedoxUpgradeWrapper> TYPE =
            new UpgradeType<>(RedoxUpgradeWrapper::new);

    public WaxingUpgradeItem(Item.Properties properties) {
        // WAX appears in no other constructor call here, so this item alone selects that mode.
        super(RedoxMode.WAX, false, Capabilities.NONE, properties);
    }

    @Override
    public UpgradeType<RedoxUpgradeWrapper> getType() {
        return TYPE;
    }
}
