// Stand-in for Sophisticated Core's upgrade wrapper base: the settings live on the upgrade stack; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;

/**
 * Keeps the enabled flag on the upgrade stack, where absent means enabled; setEnabled does nothing
 * unless a subclass lets canBeDisabled return true.
 */
public abstract class UpgradeWrapperBase<W extends IUpgradeWrapper, T extends UpgradeItemBase<W>> implements IUpgradeWrapper {
    protected final IStorageWrapper storageWrapper;
    protected final ItemStack upgrade;
    protected final T upgradeItem;
    protected final Consumer<ItemStack> upgradeSaveHandler;

    @SuppressWarnings("unchecked")
    protected UpgradeWrapperBase(IStorageWrapper storageWrapper, ItemStack upgrade, Consumer<ItemStack> upgradeSaveHandler) {
        this.storageWrapper = storageWrapper;
        this.upgrade = upgrade;
        this.upgradeItem = (T) upgrade.getItem();
        this.upgradeSaveHandler = upgradeSaveHandler;
    }

    @Override
    public ItemStack getUpgradeStack() {
        return upgrade;
    }

    protected void save() {
        upgradeSaveHandler.accept(upgrade);
    }

    @Override
    public boolean isEnabled() {
        return upgrade.getOrDefault(ModCoreDataComponents.ENABLED, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (canBeDisabled()) {
            upgrade.set(ModCoreDataComponents.ENABLED, enabled);
            save();
        }
    }

    @Override
    public boolean canBeDisabled() {
        return false;
    }

    /** Nothing to do by default. */
    @Override
    public void onAdded() {
    }
}
