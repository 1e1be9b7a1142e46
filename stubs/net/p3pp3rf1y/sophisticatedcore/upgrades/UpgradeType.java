// Stand-in for Sophisticated Core's upgrade type: how an installed upgrade's wrapper is made; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

/**
 * Makes wrappers by passing all three arguments straight to the factory given at construction.
 */
public class UpgradeType<T extends IUpgradeWrapper> {
    private final Factory<T> factory;

    public UpgradeType(Factory<T> factory) {
        this.factory = factory;
    }

    public T create(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
        return factory.create(storageWrapper, upgrade, upgradeSaveHandler);
    }

    public interface Factory<T extends IUpgradeWrapper> {
        T create(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler);
    }
}
