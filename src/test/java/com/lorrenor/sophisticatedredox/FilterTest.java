/*
 * Checks how an upgrade's filter limits conversion and how wax pairs are found. The helpers put
 * one item on the allow list of the upgrade in slot 0 and look blocks up by id. The last two cases
 * register extra blocks and set the waxables data map. Nothing here removes those blocks or
 * entries afterwards, and all cases share the one load done in load.
 */
package com.lorrenor.sophisticatedredox;

import static com.lorrenor.sophisticatedredox.TestHost.insertAndTick;
import static com.lorrenor.sophisticatedredox.TestHost.stack;
import static com.lorrenor.sophisticatedredox.TestHost.storage;
import static com.lorrenor.sophisticatedredox.TestHost.wrapper;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import com.lorrenor.sophisticatedredox.core.WaxTable;
import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeWrapper;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.registries.datamaps.DataMapsUpdatedEvent;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;
import net.neoforged.neoforge.registries.datamaps.builtin.Waxable;
import net.p3pp3rf1y.sophisticatedcore.common.StorageWrapper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FilterTest {
    @BeforeAll
    static void load(@TempDir Path world) throws ReflectiveOperationException {
        TestHost.start(Dist.CLIENT, world);
    }

    /**
     * Places the item in filter slot 0 and switches to allow-list mode, so only stacks that match
     * it convert. Returns the wrapper so callers can change more settings.
     */
    private static RedoxUpgradeWrapper allowOnly(StorageWrapper storage, String id) {
        RedoxUpgradeWrapper wrapper = wrapper(storage, 0);
        wrapper.getFilterLogic().setFilterItem(0, stack(id, 1));
        wrapper.getFilterLogic().setAllowList(true);
        return wrapper;
    }

    private static Block block(String id) {
        return BuiltInRegistries.BLOCK.getOptional(Identifier.parse(id)).orElseThrow();
    }

    @Test
    void filterConvertsOnlyWhatItsAllowListHolds() {
        StorageWrapper storage = storage("oxidation_upgrade");
        allowOnly(storage, "exposed_copper");
        assertEquals("1 minecraft:weathered_copper", insertAndTick(storage, "exposed_copper", 1, 0));
        // Copper block is not on the allow list, so it stays unchanged in slot 1.
        assertEquals("1 minecraft:copper_block", insertAndTick(storage, "copper_block", 1, 1));
    }

    @Test
    void shapeMatchTakesEveryStageAndWaxOfTheSameShape() {
        RedoxUpgradeWrapper wrapper = allowOnly(storage("advanced_oxidation_upgrade"), "copper_block");
        List<String> sameShape = List.of("exposed_copper", "weathered_copper", "oxidized_copper",
                "waxed_copper_block", "waxed_exposed_copper", "waxed_weathered_copper", "waxed_oxidized_copper");
        // Without shape match, only the exact listed block matches.
        sameShape.forEach(id -> assertFalse(wrapper.matches(stack(id, 1)), id));
        wrapper.setShapeMatch(true);
        // With shape match on, every weathering stage and every waxed form of the full block
        // matches, but cut copper, a different shape, still does not.
        sameShape.forEach(id -> assertTrue(wrapper.matches(stack(id, 1)), id));
        assertFalse(wrapper.matches(stack("cut_copper", 1)));
        assertTrue(wrapper.matches(stack("copper_block", 1)));
    }

    @Test
    void filterRefusesNonCopperEntriesAndSizesByUpgrade() {
        RedoxUpgradeWrapper basic = wrapper(storage("oxidation_upgrade"), 0);
        assertFalse(basic.getFilterLogic().setFilterItem(0, stack("stone", 1)));
        assertFalse(basic.getFilterLogic().setFilterItem(0, stack("stick", 1)));
        // Only copper-family items are accepted as filter entries: stone and stick are refused,
        // and waxed cut copper is accepted.
        assertTrue(basic.getFilterLogic().setFilterItem(0, stack("waxed_cut_copper", 1)));
        assertEquals(9, basic.getFilterLogic().getFilterSlotCount());
        // Under the default config the basic upgrade has nine filter slots and the advanced one
        // has sixteen. ServerConfigTest shows the basic count can be changed.
        assertEquals(16, wrapper(storage("advanced_oxidation_upgrade"), 0).getFilterLogic().getFilterSlotCount());
    }

    @Test
    void chainStopsWhereTheStackStopsMatching() {
        StorageWrapper storage = storage("advanced_oxidation_upgrade");
        allowOnly(storage, "copper_block");
        // Advanced oxidation could take three steps, but after the first step the block is exposed
        // copper, which is no longer on the allow list, so it stops there.
        assertEquals("1 minecraft:exposed_copper", insertAndTick(storage, "copper_block", 1, 0));
    }

    @Test
    void waxTableTakesDataMapPairsAfterABlockDataMapReload() {
        Block tin = Blocks.register(Identifier.fromNamespaceAndPath("othermod", "tin_block"), new Block());
        Block waxedTin = Blocks.register(Identifier.fromNamespaceAndPath("othermod", "waxed_tin_block"), new Block());
        StorageWrapper storage = storage("waxing_upgrade");
        // Until a data map names its waxed form, the waxing upgrade leaves tin alone, even though
        // othermod:waxed_tin_block is registered.
        assertEquals("1 othermod:tin_block", insertAndTick(storage, "othermod:tin_block", 1, 0));

        BuiltInRegistries.BLOCK.setDataMap(NeoForgeDataMaps.WAXABLES, Map.of(tin, new Waxable(waxedTin)));
        NeoForge.EVENT_BUS.post(new DataMapsUpdatedEvent(BuiltInRegistries.ITEM));
        // An update event for the item registry does not refresh the wax pairs, so the new tin
        // stays plain and merges into slot 0.
        assertEquals("2 othermod:tin_block", insertAndTick(storage, "othermod:tin_block", 1, 0));
        NeoForge.EVENT_BUS.post(new DataMapsUpdatedEvent(BuiltInRegistries.BLOCK));
        // Only the block registry's update event puts the new pair into effect, and then all three
        // merged tin blocks are waxed.
        assertEquals("3 othermod:waxed_tin_block", insertAndTick(storage, "othermod:tin_block", 1, 0));
    }

    @Test
    void waxTableFallsBackToTheNamePrefixAndPrefersTheDataMap() {
        Block grate = Blocks.register(Identifier.withDefaultNamespace("copper_grate"), new Block());
        Block waxedGrate = Blocks.register(Identifier.withDefaultNamespace("waxed_copper_grate"), new Block());
        // Blocks with no data map entry are paired through the waxed_ prefix on their path, and
        // the pairing works in both directions.
        assertSame(waxedGrate, WaxTable.waxed(grate));
        assertSame(grate, WaxTable.unwaxed(waxedGrate));

        Block copper = block("copper_block");
        assertSame(block("waxed_copper_block"), WaxTable.waxed(copper));
        BuiltInRegistries.BLOCK.setDataMap(NeoForgeDataMaps.WAXABLES, Map.of(copper, new Waxable(block("waxed_cut_copper"))));
        NeoForge.EVENT_BUS.post(new DataMapsUpdatedEvent(BuiltInRegistries.BLOCK));
        // Once the data map maps copper to waxed cut copper, that entry takes priority over the
        // name-derived waxed_copper_block.
        assertSame(block("waxed_cut_copper"), WaxTable.waxed(copper));
    }
}
