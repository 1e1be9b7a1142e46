/*
 * Loads the mod as a dedicated server and expects the same common registrations, but no config
 * screen factory and no settings tab.
 */
package com.lorrenor.sophisticatedredox;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeContainer;

import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ServerLoadTest {
    @Test
    void loadsOnADedicatedServerWithoutClientParts(@TempDir Path world) throws ReflectiveOperationException {
        TestHost.start(Dist.DEDICATED_SERVER, world);
        ClientLoadTest.assertCommonParts();
        assertTrue(TestHost.container.getCustomExtension(IConfigScreenFactory.class).isEmpty());

        var wrapper = TestHost.wrapper(TestHost.storage("oxidation_upgrade"), 0);
        var container = (RedoxUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(new Player(false), 1, wrapper).orElseThrow();
        // The container for the upgrade in slot 0 is still built on this side. Only the tab lookup
        // comes back empty.
        assertTrue(UpgradeGuiManager.createTab(container, new Position(0, 0), new StorageScreenBase<>()).isEmpty());
    }
}
