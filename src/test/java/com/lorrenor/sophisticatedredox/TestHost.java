package com.lorrenor.sophisticatedredox;

import java.nio.file.Path;

import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.p3pp3rf1y.sophisticatedcore.common.StorageWrapper;

/**
 * The host's part in the tests: the mod loaded as the game loads it, a world's server, storages.
 */
final class TestHost {
    static ModContainer container;
    static MinecraftServer server;

    private TestHost() {
    }

    /**
     * Replaces the shared container and server on every call; otherMods load alongside, such as
     * configured.
     */
    static void start(Dist dist, Path worldDir, String... otherMods) throws ReflectiveOperationException {
        container = ModLoader.load(SophisticatedRedox.class, dist, otherMods);
        server = new MinecraftServer(worldDir);
    }

    static ItemStack stack(String id, int count) {
        return new ItemStack(BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)).orElseThrow(), count);
    }

    /**
     * A storage of four 64-item slots with these upgrades installed in upgrade slots 0, 1, ...
     */
    static StorageWrapper storage(String... upgrades) {
        return install(new StorageWrapper(4, 64, 4), upgrades);
    }

    static StorageWrapper install(StorageWrapper storage, String... upgrades) {
        // Runs on the server thread like the game's own inserts; work from other threads is not
        // converted.
        server.execute(() -> {
            for (int i = 0; i < upgrades.length; i++) {
                storage.getUpgradeHandler().setStackInSlot(i, stack(Constants.MOD_ID + ":" + upgrades[i], 1));
            }
        });
        return storage;
    }

    static RedoxUpgradeWrapper wrapper(StorageWrapper storage, int upgradeSlot) {
        // The cast fails if the slot holds no redox upgrade.
        return (RedoxUpgradeWrapper) storage.getUpgradeHandler().getSlotWrappers().get(upgradeSlot);
    }

    static void insert(StorageWrapper storage, String id, int count) {
        server.execute(() -> storage.getInventoryHandler().insertItem(stack(id, count)));
    }

    /**
     * Inserts on the server thread, runs one tick and tells what the slot then holds.
     */
    static String insertAndTick(StorageWrapper storage, String id, int count, int slot) {
        insert(storage, id, count);
        // The tick runs the conversions the insert queued; without it the slot still shows the
        // stack as inserted.
        server.tickServer();
        return slot(storage, slot);
    }

    static String slot(StorageWrapper storage, int slot) {
        return storage.getInventoryHandler().getStackInSlot(slot).toString();
    }
}
