/*
 * Binds each upgrade item to one shared container type, so that Sophisticated Core opens a
 * RedoxUpgradeContainer for any of them. registerContainers listens to registry events, reacts
 * only to the menu registry's event, and then records each item id against REDOX_TYPE. The ids
 * come from the deferred holders in ModItems, which know their ids before the items are built.
 */
package com.lorrenor.sophisticatedredox.init;

import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeContainer;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.core.registries.Registries;
import net.neoforged.neoforge.registries.RegisterEvent;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;

/**
 * Associates Redox upgrades with their GUI container type.
 */
public final class ModUpgradeContainers {
    /**
     * One factory shared by all five items; the lambda passes the player, container id, wrapper
     * and type straight to the container constructor.
     */
    public static final UpgradeContainerType<RedoxUpgradeWrapper, RedoxUpgradeContainer> REDOX_TYPE =
            new UpgradeContainerType<>((player, containerId, wrapper, type) -> new RedoxUpgradeContainer(player, containerId, wrapper, type));

    private ModUpgradeContainers() {
    }

    public static void registerContainers(RegisterEvent event) {
        // RegisterEvent fires once per registry, so this guard makes the mapping run on the menu
        // pass only, not once for every registry.
        if (!event.getRegistryKey().equals(Registries.MENU)) {
            return;
        }

        UpgradeContainerRegistry.register(ModItems.OXIDATION_UPGRADE.getId(), REDOX_TYPE);
        UpgradeContainerRegistry.register(ModItems.ADVANCED_OXIDATION_UPGRADE.getId(), REDOX_TYPE);
        UpgradeContainerRegistry.register(ModItems.REDUCTION_UPGRADE.getId(), REDOX_TYPE);
        UpgradeContainerRegistry.register(ModItems.ADVANCED_REDUCTION_UPGRADE.getId(), REDOX_TYPE);
        UpgradeContainerRegistry.register(ModItems.WAXING_UPGRADE.getId(), REDOX_TYPE);
    }
}
