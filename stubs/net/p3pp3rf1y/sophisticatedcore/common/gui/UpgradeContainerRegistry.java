// Stand-in for Sophisticated Core's map from upgrade item ids to container types; not shipped.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public final class UpgradeContainerRegistry {
    private static final Map<Identifier, UpgradeContainerType<?, ?>> TYPES = new HashMap<>();

    private UpgradeContainerRegistry() {
    }

    public static void register(Identifier upgradeId, UpgradeContainerType<?, ?> type) {
        TYPES.put(upgradeId, type);
    }

    public static Optional<UpgradeContainerType<?, ?>> getContainerType(Identifier upgradeId) {
        return Optional.ofNullable(TYPES.get(upgradeId));
    }

    /** The container for an installed upgrade, as a storage screen opens its tabs. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Optional<UpgradeContainerBase<?, ?>> instantiateContainer(Player player, int containerId, IUpgradeWrapper wrapper) {
        return getContainerType(BuiltInRegistries.ITEM.getKey(wrapper.getUpgradeStack().getItem()))
                .map(type -> ((UpgradeContainerType) type).create(player, containerId, wrapper));
    }
}
