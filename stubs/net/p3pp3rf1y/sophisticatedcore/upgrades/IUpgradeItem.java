// Stand-in for Sophisticated Core's upgrade item; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.item.Item;

public interface IUpgradeItem<T extends IUpgradeWrapper> {
    UpgradeType<T> getType();

    List<UpgradeConflictDefinition> getUpgradeConflicts();

    /** Upgrades that may not be installed beside this one. */
    record UpgradeConflictDefinition(Predicate<Item> conflictsWith) {
    }
}
