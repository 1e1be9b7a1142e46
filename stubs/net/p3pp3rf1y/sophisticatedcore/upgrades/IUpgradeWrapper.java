// Stand-in for Sophisticated Core's installed upgrade; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import net.minecraft.world.item.ItemStack;

public interface IUpgradeWrapper {
    ItemStack getUpgradeStack();

    boolean isEnabled();

    void setEnabled(boolean enabled);

    boolean canBeDisabled();

    /** Called once the upgrade is installed into a storage. */
    void onAdded();
}
