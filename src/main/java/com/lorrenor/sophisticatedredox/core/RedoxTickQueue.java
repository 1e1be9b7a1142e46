/*
 * Defers redox conversions to the end of a server tick. enqueue records a storage and slot, and
 * onServerTick drains a snapshot of the pending set and runs the ordered upgrade chain on each
 * entry. The set is shared between callers and guarded by synchronizing on it, and clear empties
 * it.
 */
package com.lorrenor.sophisticatedredox.core;

import com.lorrenor.sophisticatedredox.Constants;
import com.lorrenor.sophisticatedredox.config.RedoxConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import net.neoforged.fml.util.thread.SidedThreadGroups;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;

public final class RedoxTickQueue {

    private record Entry(IStorageWrapper storage, int slot) {
    }

    /**
     * An insertion-ordered set, so an equal entry enqueued again before the tick runs is kept
     * once, in the position it was first queued.
     */
    private static final Set<Entry> PENDING = Collections.newSetFromMap(new LinkedHashMap<>());

    private RedoxTickQueue() {
    }

    public static void enqueue(IStorageWrapper storage, int slot) {
        if (Thread.currentThread().getThreadGroup() != SidedThreadGroups.SERVER) {
            return;
        }
        synchronized (PENDING) {
            PENDING.add(new Entry(storage, slot));
        }
    }


    public static void onServerTick(ServerTickEvent.Post event) {
        List<Entry> batch;
        synchronized (PENDING) {
            if (PENDING.isEmpty()) {
                return;
            }
            // The batch is copied and the set cleared under the lock, so entries enqueued while
            // the batch runs wait for the next tick.
            batch = new ArrayList<>(PENDING);
            PENDING.clear();
        }

        boolean debug = RedoxConfig.SERVER.isDebugLogging();
        for (Entry entry : batch) {
            run(entry, debug);
        }
    }

    private static void run(Entry entry, boolean debug) {
        InventoryHandler inventoryHandler = entry.storage().getInventoryHandler();
        // The slot is checked against the current inventory size, since the entry holds only an
        // index.
        if (entry.slot() < 0 || entry.slot() >= inventoryHandler.size()) {
            return;
        }
        if (inventoryHandler.getStackInSlot(entry.slot()).isEmpty()) {
            return;
        }

        List<IRedoxUpgrade> upgrades =
                RedoxChainExecutor.orderedUpgrades(entry.storage().getUpgradeHandler());
        if (upgrades.isEmpty()) {
            return;
        }
        if (debug) {
            Constants.LOG.info("[redox] slot {}: deferred chain over {} upgrade(s)", entry.slot(), upgrades.size());
        }
        RedoxChainExecutor.run(inventoryHandler, entry.slot(), upgrades);
    }

    public static void clear() {
        synchronized (PENDING) {
            PENDING.clear();
        }
    }
}
