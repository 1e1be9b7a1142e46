/*
 * Opens an upgrade's settings from both sides at once: a server storage, a client storage holding
 * a copy of the upgrade stack, one container for each side under the same window id, and the
 * client's tab. The tests then click the tab's toggle buttons or edit the client container and
 * expect both wrappers to change. This covers levels, dewax, shape match, filter entries and the
 * clamping of a raw packet on the server.
 */
package com.lorrenor.sophisticatedredox;

import static com.lorrenor.sophisticatedredox.TestHost.server;
import static com.lorrenor.sophisticatedredox.TestHost.storage;
import static com.lorrenor.sophisticatedredox.TestHost.wrapper;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeContainer;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ToggleButton;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.StorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTabTest {
    /**
     * The top edge at which every tab is opened. Filter slot positions are checked as offsets from
     * this value.
     */
    private static final int TAB_Y = 40;
    /**
     * Incremented on each open, so every server and client container pair gets its own window id.
     */
    private static int containerId;

    @BeforeAll
    static void load(@TempDir Path world) throws ReflectiveOperationException {
        TestHost.start(Dist.CLIENT, world);
    }

    /**
     * An upgrade installed on the server, its copy on the client, each side's container, and the
     * tab the client's storage screen builds for it.
     */
    private record Opened(RedoxUpgradeWrapper server, RedoxUpgradeWrapper client, RedoxUpgradeContainer serverContainer,
                          RedoxUpgradeContainer clientContainer, UpgradeSettingsTab<RedoxUpgradeContainer> tab) {
        static Opened open(String upgrade) {
            RedoxUpgradeWrapper server = wrapper(storage(upgrade), 0);
            StorageWrapper clientStorage = new StorageWrapper(4, 64, 4);
            // The client storage receives a one-item copy of the server's upgrade stack, so both
            // wrappers start from the same component values.
            clientStorage.getUpgradeHandler().setStackInSlot(0, server.getUpgradeStack().copyWithCount(1));
            RedoxUpgradeWrapper client = wrapper(clientStorage, 0);
            int id = ++containerId;
            var serverContainer = (RedoxUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(new Player(false), id, server).orElseThrow();
            var clientContainer = (RedoxUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(new Player(true), id, client).orElseThrow();
            var tab = UpgradeGuiManager.createTab(clientContainer, new Position(10, TAB_Y), new StorageScreenBase<>()).orElseThrow();
            tab.open();
            return new Opened(server, client, serverContainer, clientContainer, tab);
        }

        List<ToggleButton<?>> buttons() {
            // Keeps only the toggle buttons, in the order the tab lists them. The tests index them
            // as 0 for level, 1 for dewax and 2 for shape match, as the tooltip list in the first
            // test shows.
            return tab.getHideableChildren().stream().filter(ToggleButton.class::isInstance).<ToggleButton<?>>map(child -> (ToggleButton<?>) child).toList();
        }

        List<String> tooltips() {
            // Reads the translation key of each button's first tooltip entry, which names the
            // button's current state.
            return buttons().stream().map(button -> button.getStateData().tooltip()[0].key()).toList();
        }

        int filterY() {
            // Returns the y position of the first filter slot in the client container, which the
            // layout test compares against the tab top.
            return clientContainer.getFilterLogicContainer().getFilterSlots().get(0).y;
        }

        /**
         * Checks level, dewax and shape match on both the server wrapper and the client copy, so a
         * click passes only if the two sides agree.
         */
        void assertBothSides(int steps, boolean dewax, boolean shapeMatch) {
            for (RedoxUpgradeWrapper wrapper : List.of(server, client)) {
                assertEquals(List.of(steps, dewax, shapeMatch), List.of(wrapper.getSteps(), wrapper.isDewaxAllowed(), wrapper.isShapeMatch()));
            }
        }
    }

    @Test
    void advancedReductionButtonsChangeBothSides() {
        Opened opened = Opened.open("advanced_reduction_upgrade");
        List<ToggleButton<?>> buttons = opened.buttons();
        opened.assertBothSides(3, false, false);
        buttons.get(1).click();
        buttons.get(0).click();
        // Advanced reduction starts at level 3 with dewax off. After dewax is turned on, one level
        // click moves the level from 3 to 4.
        opened.assertBothSides(4, true, false);
        assertEquals("gui.sophisticated_redox.button.level.4", opened.tooltips().get(0));
        buttons.get(1).click();
        // Turning dewax off brings the level back down to 3.
        opened.assertBothSides(3, false, false);
        // Turning dewax off trimmed the stored level, so turning it on again keeps 3.
        buttons.get(1).click();
        opened.assertBothSides(3, true, false);
        buttons.get(1).click();
        buttons.get(0).click();
        buttons.get(2).click();
        // With dewax off, a level click from 3 wraps around to 1, and the third button turns shape
        // match on.
        opened.assertBothSides(1, false, true);
        assertEquals(List.of("gui.sophisticated_redox.button.level.1", "gui.sophisticated_redox.button.dewax.off",
                "gui.sophisticated_redox.button.shape_match.on"), opened.tooltips());
    }

    @Test
    void tabsShowOnlyTheButtonsTheirUpgradeSupports() {
        Opened advanced = Opened.open("advanced_reduction_upgrade");
        assertEquals(3, advanced.buttons().size());
        // With three buttons the filter sits 44 below the tab top. Basic oxidation, which has no
        // buttons, puts it at 24.
        assertEquals(TAB_Y + 44, advanced.filterY());
        Opened oxidation = Opened.open("oxidation_upgrade");
        assertTrue(oxidation.buttons().isEmpty());
        assertEquals(TAB_Y + 24, oxidation.filterY());
        // Basic reduction shows only the dewax toggle, in its off state.
        assertEquals(List.of("gui.sophisticated_redox.button.dewax.off"), Opened.open("reduction_upgrade").tooltips());
    }

    @Test
    void filterChangesOnTheClientReachTheServer() {
        Opened opened = Opened.open("oxidation_upgrade");
        opened.clientContainer.getFilterLogicContainer().getFilterSlots().get(0).set(TestHost.stack("exposed_copper", 1));
        opened.clientContainer.getFilterLogicContainer().setAllowList(true);
        // Setting a filter slot and the allow-list flag through the client container must show up
        // on the server wrapper, without the test sending anything explicitly.
        assertEquals("1 minecraft:exposed_copper", opened.server.getFilterLogic().getFilterItem(0).toString());
        assertTrue(opened.server.getFilterLogic().isAllowList());
    }

    @Test
    void serverClampsALevelBeyondTheCap() {
        Opened opened = Opened.open("advanced_oxidation_upgrade");
        CompoundTag data = new CompoundTag();
        data.putInt("steps", 9);
        server.execute(() -> opened.serverContainer.handlePacket(data));
        // A raw packet asking for 9 steps, handled on the server thread, is clamped to 3 for
        // advanced oxidation.
        assertEquals(3, opened.server.getSteps());
    }
}
