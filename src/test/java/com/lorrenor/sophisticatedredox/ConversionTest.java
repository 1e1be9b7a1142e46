/*
 * Drives the conversion upgrades through the shared test server. Items go in on the server thread,
 * one tick runs, and the stack in a given slot is read back as count and id. Because the loaded
 * mod and server are shared across the class, each test builds fresh storages. Together the cases
 * fix which upgrades weather, unweather, strip or add wax, how many stages one tick covers, the
 * order of several installed upgrades, and when queued work is skipped.
 */
package com.lorrenor.sophisticatedredox;

import static com.lorrenor.sophisticatedredox.TestHost.insert;
import static com.lorrenor.sophisticatedredox.TestHost.insertAndTick;
import static com.lorrenor.sophisticatedredox.TestHost.install;
import static com.lorrenor.sophisticatedredox.TestHost.server;
import static com.lorrenor.sophisticatedredox.TestHost.slot;
import static com.lorrenor.sophisticatedredox.TestHost.stack;
import static com.lorrenor.sophisticatedredox.TestHost.storage;
import static com.lorrenor.sophisticatedredox.TestHost.wrapper;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.lorrenor.sophisticatedredox.init.ModDataComponents;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.p3pp3rf1y.sophisticatedcore.common.StorageWrapper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConversionTest {
    @TempDir
    static Path world;

    @BeforeAll
    static void load() throws ReflectiveOperationException {
        TestHost.start(Dist.CLIENT, world);
    }

    @Test
    void oxidationWeathersOneStageKeepingCountAndComponents() {
        StorageWrapper storage = storage("oxidation_upgrade");
        ItemStack copper = stack("copper_block", 16);
        copper.set(ModDataComponents.SHAPE_MATCH.get(), true);
        // The stack is inserted directly instead of through insert, which builds a new stack from
        // an id, so that the shape-match component set above stays on it.
        server.execute(() -> storage.getInventoryHandler().insertItem(copper));
        // The tagged copper and the plain oxidized copper have different components, so they
        // cannot merge and the oxidized copper lands in slot 1. Oxidized is the last stage, so the
        // tick leaves it as it is.
        assertEquals("16 minecraft:oxidized_copper", insertAndTick(storage, "oxidized_copper", 16, 1));
        assertEquals("16 minecraft:exposed_copper", slot(storage, 0));
        // The component set before conversion must still be on the exposed copper afterwards.
        assertTrue(storage.getInventoryHandler().getStackInSlot(0).getOrDefault(ModDataComponents.SHAPE_MATCH.get(), false));
    }

    @Test
    void advancedOxidationRunsItsDefaultThreeStepsInOneTick() {
        // Copper block to exposed, weathered and then oxidized is three steps, all done in a
        // single tick.
        assertEquals("1 minecraft:oxidized_copper", insertAndTick(storage("advanced_oxidation_upgrade"), "copper_block", 1, 0));
    }

    @Test
    void reductionUnweathersAndStripsWaxOnlyWhenAllowed() {
        StorageWrapper storage = storage("reduction_upgrade");
        assertEquals("1 minecraft:weathered_copper", insertAndTick(storage, "oxidized_copper", 1, 0));
        // Without dewax allowed, the waxed stack in slot 1 is left alone.
        assertEquals("1 minecraft:waxed_weathered_copper", insertAndTick(storage, "waxed_weathered_copper", 1, 1));
        wrapper(storage, 0).setDewaxAllowed(true);
        // The second waxed stack merges into slot 1. Now that dewax is allowed, the tick strips
        // the wax from both, and stripping uses the single step, so they end as weathered rather
        // than exposed.
        assertEquals("2 minecraft:weathered_copper", insertAndTick(storage, "waxed_weathered_copper", 1, 1));
    }

    @Test
    void advancedReductionAtLevelFourStripsWaxAndReducesToCopper() {
        StorageWrapper storage = storage("advanced_reduction_upgrade");
        wrapper(storage, 0).setDewaxAllowed(true);
        wrapper(storage, 0).setSteps(4);
        // Four steps cover removing the wax plus three reductions: oxidized, then weathered, then
        // exposed, then copper block.
        assertEquals("1 minecraft:copper_block", insertAndTick(storage, "waxed_oxidized_copper", 1, 0));
    }

    @Test
    void waxingWaxesCopperOnly() {
        StorageWrapper storage = storage("waxing_upgrade");
        insert(storage, "stone", 1);
        insert(storage, "stick", 1);
        // Stone and stick fill slots 0 and 1 so the copper lands in slot 2. The next two checks
        // confirm those two items were not converted.
        assertEquals("1 minecraft:waxed_exposed_copper", insertAndTick(storage, "exposed_copper", 1, 2));
        assertEquals("1 minecraft:stone", slot(storage, 0));
        assertEquals("1 minecraft:stick", slot(storage, 1));
    }

    @Test
    void chainWaxesLastSkipsDisabledUpgradesAndKeepsSlotsOverCapacity() {
        // Waxing sits in upgrade slot 0 and oxidation in slot 1, yet the block is oxidized one
        // stage before it is waxed, so waxing runs last regardless of slot order.
        assertEquals("1 minecraft:waxed_exposed_copper", insertAndTick(storage("waxing_upgrade", "oxidation_upgrade"), "copper_block", 1, 0));

        StorageWrapper disabled = storage("oxidation_upgrade", "waxing_upgrade");
        wrapper(disabled, 0).setEnabled(false);
        // With the oxidation upgrade disabled, only waxing applies.
        assertEquals("1 minecraft:waxed_copper_block", insertAndTick(disabled, "copper_block", 1, 0));

        StorageWrapper small = new StorageWrapper(1, 16, 1);
        // This storage has one 16-item slot, set directly to 20 blocks, which is over its limit.
        small.getInventoryHandler().setStackInSlot(0, stack("copper_block", 20));
        install(small, "oxidation_upgrade");
        server.tickServer();
        // Installing the upgrade would normally convert the slot, as the next test shows, but an
        // over-capacity slot must be left as it is.
        assertEquals("20 minecraft:copper_block", slot(small, 0));
    }

    @Test
    void installingAnUpgradeConvertsWhatTheStorageHolds() {
        StorageWrapper storage = storage();
        storage.getInventoryHandler().setStackInSlot(0, stack("copper_block", 8));
        // No item is inserted here. Installing the upgrade by itself must lead to conversion of
        // the existing stack on the next tick.
        install(storage, "oxidation_upgrade");
        server.tickServer();
        assertEquals("8 minecraft:exposed_copper", slot(storage, 0));
    }

    @Test
    void queueDropsWorkOnStopIgnoresOtherThreadsAndRunsASlotOnce() {
        StorageWrapper stopped = storage("oxidation_upgrade");
        MinecraftServer other = new MinecraftServer(world);
        other.execute(() -> stopped.getInventoryHandler().insertItem(stack("copper_block", 1)));
        other.stopServer();
        server.tickServer();
        // The work queued on a second server that was then stopped is dropped, and ticking the
        // shared server does not run it either.
        assertEquals("1 minecraft:copper_block", slot(stopped, 0));

        StorageWrapper offThread = storage("oxidation_upgrade");
        // This insert happens off the server thread, so the following tick leaves the block
        // unconverted.
        offThread.getInventoryHandler().insertItem(stack("copper_block", 1));
        server.tickServer();
        assertEquals("1 minecraft:copper_block", slot(offThread, 0));

        StorageWrapper twice = storage("oxidation_upgrade");
        insert(twice, "copper_block", 1);
        // Two inserts into the same slot before one tick convert the merged stack only once,
        // giving two exposed copper rather than weathered copper.
        assertEquals("2 minecraft:exposed_copper", insertAndTick(twice, "copper_block", 1, 0));
    }
}
