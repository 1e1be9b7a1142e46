/*
 * Runs the enabled redox upgrades of a storage against a single inventory slot. orderedUpgrades
 * collects them by ascending upgrade slot, and run reorders them so that waxing comes last.
 * runUpgrade then applies each upgrade up to its step count, rereading the slot before each step,
 * so every upgrade sees the previous one's output. An upgrade stops once the stack no longer
 * matches, cannot convert further or would not fit the slot.
 */
package com.lorrenor.sophisticatedredox.core;

import com.lorrenor.sophisticatedredox.Constants;
import com.lorrenor.sophisticatedredox.config.RedoxConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public final class RedoxChainExecutor {

    private RedoxChainExecutor() {
    }

    /**
     * Slot keys are sorted so the result follows upgrade slot order whatever the map's iteration
     * order is. Disabled wrappers and wrappers that are not redox upgrades are skipped.
     */
    public static List<IRedoxUpgrade> orderedUpgrades(UpgradeHandler upgradeHandler) {
        List<Integer> slots = new ArrayList<>(upgradeHandler.getSlotWrappers().keySet());
        Collections.sort(slots);
        List<IRedoxUpgrade> result = new ArrayList<>(slots.size());
        for (int slot : slots) {
            IUpgradeWrapper wrapper = upgradeHandler.getSlotWrappers().get(slot);
            if (wrapper instanceof IRedoxUpgrade redox && wrapper.isEnabled()) {
                result.add(redox);
            }
        }
        return result;
    }

    public static void run(InventoryHandler inventoryHandler, int slot,
                           List<IRedoxUpgrade> orderedRedoxUpgrades) {
        if (orderedRedoxUpgrades.isEmpty()) {
            return;
        }
        // Waxing runs after the others because step cannot oxidize or reduce a waxed block; it can
        // only dewax it.
        for (IRedoxUpgrade upgrade : order(orderedRedoxUpgrades)) {
            runUpgrade(inventoryHandler, slot, upgrade);
        }
    }

    // Non-waxing upgrades first, waxing upgrades last, each group keeping its slot order.
    private static List<IRedoxUpgrade> order(List<IRedoxUpgrade> upgrades) {
        List<IRedoxUpgrade> ordered = new ArrayList<>(upgrades.size());
        for (IRedoxUpgrade upgrade : upgrades) {
            if (!upgrade.getRedoxMode().isWaxing()) {
                ordered.add(upgrade);
            }
        }
        for (IRedoxUpgrade upgrade : upgrades) {
            if (upgrade.getRedoxMode().isWaxing()) {
                ordered.add(upgrade);
            }
        }
        return ordered;
    }

    private static void runUpgrade(InventoryHandler inventoryHandler, int slot, IRedoxUpgrade upgrade) {
        RedoxMode mode = upgrade.getRedoxMode();
        boolean dewaxAllowed = upgrade.isDewaxAllowed();
        // A step count of zero or below is treated as one step.
        int steps = Math.max(1, upgrade.getSteps());
        boolean debug = RedoxConfig.SERVER.isDebugLogging();

        for (int step = 0; step < steps; step++) {
            ItemStack current = inventoryHandler.getStackInSlot(slot);
            if (current.isEmpty() || !upgrade.matches(current)) {
                return;
            }

            ItemStack converted = CopperConversionLogic.step(current, mode, dewaxAllowed);
            // step returns the identical object when nothing converts, so identity rather than
            // equality detects the end of the chain.
            if (converted == current) {
                if (debug) {
                    Constants.LOG.info("[redox] slot {}: {} performs no further {} step - stopping at step {}",
                            slot, current.getItem(), mode, step);
                }
                return;
            }

            // If the converted stack would overflow the slot, the slot keeps its old stack and
            // this upgrade stops.
            if (!write(inventoryHandler, slot, converted)) {
                return;
            }
            if (debug) {
                Constants.LOG.info("[redox] slot {}: step {}/{} {} -> {} via {}",
                        slot, step + 1, steps, current.getItem(), converted.getItem(),
                        upgrade.getClass().getSimpleName());
            }
        }
    }

    private static boolean write(InventoryHandler inventoryHandler, int slot, ItemStack converted) {
        ItemResource convertedResource = ItemResource.of(converted);
        long capacity = inventoryHandler.getCapacityAsLong(slot, convertedResource);
        // A capacity of zero or less is not treated as a limit. With a capacity of 64, a converted
        // count of 80 rejects the write.
        if (capacity > 0 && converted.getCount() > capacity) {
            return false;
        }
        inventoryHandler.setStackInSlot(slot, converted);
        return true;
    }
}
