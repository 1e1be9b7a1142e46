/*
 * Loads the mod as a client alongside a mod with the id configured, expects the usual common
 * registrations, and expects this mod to register no config screen factory of its own.
 */
package com.lorrenor.sophisticatedredox;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfiguredLoadTest {
    @Test
    void leavesTheConfigScreenToConfigured(@TempDir Path world) throws ReflectiveOperationException {
        TestHost.start(Dist.CLIENT, world, "configured");
        ClientLoadTest.assertCommonParts();
        assertTrue(TestHost.container.getCustomExtension(IConfigScreenFactory.class).isEmpty());
    }
}
