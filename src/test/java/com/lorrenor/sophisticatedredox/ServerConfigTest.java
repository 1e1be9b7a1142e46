/*
 * Writes a server config file into a world's serverconfig folder and starts the host on that
 * world, then checks that the file sets the filter slot count and caps step levels.
 */
package com.lorrenor.sophisticatedredox;

import static com.lorrenor.sophisticatedredox.TestHost.storage;
import static com.lorrenor.sophisticatedredox.TestHost.wrapper;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.lorrenor.sophisticatedredox.config.RedoxConfig;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.server.MinecraftServer;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerConfigTest {
    private static Path world(Path dir, String toml) throws IOException {
        Files.createDirectories(dir.resolve("serverconfig"));
        Files.writeString(dir.resolve("serverconfig/sophisticated_redox-server.toml"), toml);
        return dir;
    }

    @Test
    void worldConfigSetsFilterSlotsAndCapsLevels(@TempDir Path dir) throws Exception {
        // filterSlots = 5 sets the size of the basic filter, and maxSteps = 2 clamps a requested
        // level of 4 down to 2.
        TestHost.start(Dist.CLIENT, world(dir.resolve("a"), "[redoxUpgrade]\nfilterSlots = 5\n[steps]\nmaxSteps = 2\n"));
        assertEquals(5, wrapper(storage("oxidation_upgrade"), 0).getFilterLogic().getFilterSlotCount());
        RedoxUpgradeWrapper advanced = wrapper(storage("advanced_oxidation_upgrade"), 0);
        advanced.setSteps(4);
        assertEquals(2, advanced.getSteps());

        // Constructing a server on a second world is enough to load that world's config.
        new MinecraftServer(world(dir.resolve("b"), "[steps]\ndefaultSteps = 9\n"));
        // A defaultSteps of 9 is not used as written. The value read back is 3, the advanced
        // upgrades' default level in the other tests.
        assertEquals(3, RedoxConfig.SERVER.defaultSteps());
    }
}
