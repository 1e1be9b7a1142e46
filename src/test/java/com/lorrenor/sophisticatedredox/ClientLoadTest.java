/*
 * Boots the mod as a client in a fresh world and checks that it registers everything both sides
 * share, plus the client-only config screen and settings tab. assertCommonParts is static so that
 * the configured and dedicated-server load tests can rerun the same checks after their own start.
 * Both tests here rely on the single start done in load for the whole class.
 */
package com.lorrenor.sophisticatedredox;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.lorrenor.sophisticatedredox.client.gui.RedoxUpgradeTab;
import com.lorrenor.sophisticatedredox.config.RedoxConfig;
import com.lorrenor.sophisticatedredox.init.ModUpgradeContainers;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeContainer;
import com.lorrenor.sophisticatedredox.upgrade.items.AdvancedOxidationUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.items.AdvancedReductionUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.items.OxidationUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.items.ReductionUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.items.WaxingUpgradeItem;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClientLoadTest {
    @BeforeAll
    static void load(@TempDir Path world) throws ReflectiveOperationException {
        // This runs once per class, so both tests share one loaded mod and one server in the
        // temporary world.
        TestHost.start(Dist.CLIENT, world);
    }

    /**
     * What every side registers: items, components, the tab, container types and the server config.
     */
    static void assertCommonParts() {
        List<Class<?>> classes = List.of(OxidationUpgradeItem.class, AdvancedOxidationUpgradeItem.class,
                ReductionUpgradeItem.class, AdvancedReductionUpgradeItem.class, WaxingUpgradeItem.class);
        for (Class<?> type : classes) {
            // OxidationUpgradeItem is registered as oxidation_upgrade, and so on.
            String id = type.getSimpleName().replace("Item", "").replaceAll("([a-z])([A-Z])", "$1_$2").toLowerCase();
            Identifier key = Identifier.fromNamespaceAndPath(Constants.MOD_ID, id);
            // orElseThrow makes a missing registration fail here, before the type check runs.
            Item item = BuiltInRegistries.ITEM.getOptional(key).orElseThrow();
            assertInstanceOf(type, item);
            // The description key is expected in the form item.sophisticated_redox.<id>, with the
            // mod id written out rather than taken from Constants.
            assertEquals("item.sophisticated_redox." + id, item.getDescriptionId());
            // All five item ids must resolve to the same shared container type, so one container
            // class serves every upgrade.
            assertSame(ModUpgradeContainers.REDOX_TYPE, UpgradeContainerRegistry.getContainerType(key).orElseThrow());
        }
        for (String id : List.of("dewax_allowed", "shape_match", "redox_steps")) {
            DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE
                    .getOptional(Identifier.fromNamespaceAndPath(Constants.MOD_ID, id)).orElseThrow();
            // Each setting must be saved with the stack (not transient) and also synced to
            // clients, matching the persistent and networkSynchronized calls in ModDataComponents.
            assertTrue(!type.isTransient() && type.isNetworkSynchronized(), id);
        }
        assertTrue(BuiltInRegistries.CREATIVE_MODE_TAB.getOptional(Identifier.fromNamespaceAndPath(Constants.MOD_ID, "main")).isPresent());
        ModConfig config = TestHost.container.getConfigs().get(ModConfig.Type.SERVER);
        assertSame(RedoxConfig.SPEC, config.getSpec());
        // This is the same file name that ServerConfigTest writes into a world's serverconfig
        // folder.
        assertEquals("sophisticated_redox-server.toml", config.getFileName());
    }

    @Test
    void loadsOnTheClientWithConfigScreenAndSettingsTab() {
        assertCommonParts();
        Screen parent = new Screen();
        // The cast requires the registered factory to return NeoForge's generic
        // ConfigurationScreen, tied to this mod container and returning to the given parent.
        ConfigurationScreen screen = (ConfigurationScreen) TestHost.container.getCustomExtension(IConfigScreenFactory.class)
                .orElseThrow().createScreen(TestHost.container, parent);
        assertSame(TestHost.container, screen.getMod());
        assertSame(parent, screen.getParent());

        var wrapper = TestHost.wrapper(TestHost.storage("oxidation_upgrade"), 0);
        // The container is built from the registry for the wrapper in upgrade slot 0 with window
        // id 1. createTab must then return the redox settings tab for it.
        var container = (RedoxUpgradeContainer) UpgradeContainerRegistry.instantiateContainer(new Player(true), 1, wrapper).orElseThrow();
        assertInstanceOf(RedoxUpgradeTab.class, UpgradeGuiManager.createTab(container, new Position(0, 0), new StorageScreenBase<>()).orElseThrow());
    }

    @Test
    void creativeTabListsTheFiveUpgradesInOrder() {
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getOptional(Identifier.fromNamespaceAndPath(Constants.MOD_ID, "main")).orElseThrow();
        // Display items are compared as ItemStack strings (count, then id), so this list also
        // fixes the order: oxidation, advanced oxidation, reduction, advanced reduction, waxing.
        assertEquals(List.of("1 sophisticated_redox:oxidation_upgrade", "1 sophisticated_redox:advanced_oxidation_upgrade",
                "1 sophisticated_redox:reduction_upgrade", "1 sophisticated_redox:advanced_reduction_upgrade",
                "1 sophisticated_redox:waxing_upgrade"), tab.getDisplayItems().stream().map(ItemStack::toString).toList());
        assertEquals("1 sophisticated_redox:oxidation_upgrade", tab.getIconItem().toString());
        // The tab icon is the plain oxidation upgrade, and the title is a translation key rather
        // than literal text.
        assertEquals(Component.translatable("itemGroup.sophisticated_redox"), tab.getDisplayName());
    }
}
