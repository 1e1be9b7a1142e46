// Stand-in for Sophisticated Core's registry of settings tab factories; not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

public final class UpgradeGuiManager {
    private static final Map<UpgradeContainerType<?, ?>, TabFactory<?>> TABS = new HashMap<>();

    private UpgradeGuiManager() {
    }

    public static <C extends UpgradeContainerBase<?, C>> void registerTab(UpgradeContainerType<?, C> type, TabFactory<C> factory) {
        TABS.put(type, factory);
    }

    /** The tab a storage screen shows for an upgrade's container. */
    @SuppressWarnings("unchecked")
    public static <C extends UpgradeContainerBase<?, C>> Optional<UpgradeSettingsTab<C>> createTab(C container, Position position, StorageScreenBase<?> screen) {
        return Optional.ofNullable((TabFactory<C>) TABS.get(container.getType())).map(factory -> factory.create(container, position, screen));
    }

    public interface TabFactory<C extends UpgradeContainerBase<?, C>> {
        UpgradeSettingsTab<C> create(C container, Position position, StorageScreenBase<?> screen);
    }
}
