/*
 * Answers which block a given block becomes when waxed or unwaxed, using two lazily built tables.
 * ensureBuilt fills them from the NeoForge waxables data map, then the vanilla honeycomb maps,
 * then by pairing minecraft ids that differ by a waxed_ prefix, with earlier sources winning.
 * invalidate drops both tables so the next lookup rebuilds them. Lookups that miss the tables fall
 * back to probe.
 */
package com.lorrenor.sophisticatedredox.core;

import com.google.common.collect.BiMap;
import com.lorrenor.sophisticatedredox.Constants;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.datamaps.builtin.NeoForgeDataMaps;
import net.neoforged.neoforge.registries.datamaps.builtin.Waxable;

import org.jspecify.annotations.Nullable;

public final class WaxTable {

    /**
     * Both are null until ensureBuilt runs and again after invalidate. waxOn maps unwaxed blocks
     * to waxed ones, and waxOff maps the reverse.
     */
    private static @Nullable Map<Block, Block> waxOn;
    private static @Nullable Map<Block, Block> waxOff;

    private WaxTable() {
    }


    /**
     * Returns null when the block has no waxed form, for example a minecraft block with no
     * registered waxed_ counterpart that is in neither the table nor found by probe.
     */
    public static @Nullable Block waxed(Block block) {
        ensureBuilt();
        Block result = waxOn.get(block);
        if (result == null) {
            result = probe(block, "waxed_", "");
        }
        return result;
    }

    public static @Nullable Block unwaxed(Block block) {
        ensureBuilt();
        Block result = waxOff.get(block);
        if (result == null) {
            result = probe(block, "", "waxed_");
        }
        return result;
    }

    public static boolean isWaxed(Block block) {
        return unwaxed(block) != null;
    }

    /**
     * Only minecraft ids are probed. If strip is non-empty, the id must start with it and it is
     * removed; otherwise an id already starting with waxed_ is refused. Then add is prepended, so
     * waxed_copper_block with strip waxed_ looks up copper_block.
     */
    private static @Nullable Block probe(Block block, String add, String strip) {
        Identifier id = BuiltInRegistries.BLOCK.getKey(block);
        if (id == null || !"minecraft".equals(id.getNamespace())) {
            return null;
        }
        String path = id.getPath();
        if (!strip.isEmpty()) {
            if (!path.startsWith(strip)) {
                return null;
            }
            path = path.substring(strip.length());
        } else if (path.startsWith("waxed_")) {
            return null;
        }

        Block candidate = BuiltInRegistries.BLOCK
                .getOptional(Identifier.fromNamespaceAndPath(id.getNamespace(), add + path))
                .orElse(null);
        return candidate != null && candidate != block ? candidate : null;
    }

    /**
     * Clearing both fields makes the next waxed or unwaxed call rebuild the tables.
     */
    public static synchronized void invalidate() {
        waxOn = null;
        waxOff = null;
    }

    /**
     * Builds only while waxOn is null. Both fields are assigned together at the end, so an empty
     * build still leaves non-null empty maps.
     */
    private static synchronized void ensureBuilt() {
        if (waxOn != null) {
            return;
        }

        Map<Block, Block> on = new HashMap<>();
        Map<Block, Block> off = new HashMap<>();
        int fromDataMap = 0;
        int fromVanilla = 0;
        int fromPrefix = 0;

        for (Block block : BuiltInRegistries.BLOCK) {
            // A lookup that fails for one block is logged and skipped, so the rest of the registry
            // is still read.
            try {
                Waxable waxable = BuiltInRegistries.BLOCK.wrapAsHolder(block)
                        .getData(NeoForgeDataMaps.WAXABLES);
                if (waxable == null) {
                    continue;
                }
                Block target = waxable.waxed();
                // A data map target equal to the block itself, or without a registry key, is
                // dropped.
                if (target != null && target != block && isRegistered(target)
                        && on.put(block, target) == null) {
                    fromDataMap++;
                }
            } catch (Throwable t) {
                Constants.LOG.warn("Redox: wax data map lookup failed for {}: {}",
                        BuiltInRegistries.BLOCK.getKey(block), t.toString());
            }
        }

        BiMap<Block, Block> vanillaWaxOn = readVanillaMap(
                "WAXABLES", () -> HoneycombItem.WAXABLES.get());
        if (vanillaWaxOn != null) {
            for (Map.Entry<Block, Block> e : vanillaWaxOn.entrySet()) {
                // putIfAbsent keeps any data map pairing already present, so the vanilla maps only
                // fill gaps.
                if (on.putIfAbsent(e.getKey(), e.getValue()) == null) {
                    fromVanilla++;
                }
            }
        }
        BiMap<Block, Block> vanillaWaxOff = readVanillaMap(
                "WAX_OFF_BY_BLOCK", () -> HoneycombItem.WAX_OFF_BY_BLOCK.get());
        if (vanillaWaxOff != null) {
            for (Map.Entry<Block, Block> e : vanillaWaxOff.entrySet()) {
                off.putIfAbsent(e.getKey(), e.getValue());
            }
        }

        // Wax-off prefix pass: each minecraft waxed_ block without a pairing maps to its id with
        // the prefix removed, for example waxed_cut_copper to cut_copper when that id exists.
        for (Block block : BuiltInRegistries.BLOCK) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            if (id == null || !"minecraft".equals(id.getNamespace())
                    || !id.getPath().startsWith("waxed_") || off.containsKey(block)) {
                continue;
            }
            Block candidate = BuiltInRegistries.BLOCK.getOptional(Identifier.fromNamespaceAndPath(id.getNamespace(),
                    id.getPath().substring("waxed_".length()))).orElse(null);
            if (candidate != null && candidate != block && isRegistered(candidate)
                    && off.put(block, candidate) == null) {
                fromPrefix++;
            }
        }
        // Wax-on mirror pass: each unprefixed minecraft block without a pairing maps to its waxed_
        // id when that is registered. Ids with no such counterpart simply find no candidate.
        for (Block block : BuiltInRegistries.BLOCK) {
            Identifier id = BuiltInRegistries.BLOCK.getKey(block);
            if (id == null || !"minecraft".equals(id.getNamespace())
                    || id.getPath().startsWith("waxed_") || on.containsKey(block)) {
                continue;
            }
            Block candidate = BuiltInRegistries.BLOCK.getOptional(Identifier.fromNamespaceAndPath(id.getNamespace(),
                    "waxed_" + id.getPath())).orElse(null);
            if (candidate != null && candidate != block && isRegistered(candidate)
                    && on.put(block, candidate) == null) {
                fromPrefix++;
            }
        }

        // Every wax-on pair is also recorded in reverse unless wax-off already has that key, so
        // the tables agree wherever a source gave only one direction.
        for (Map.Entry<Block, Block> e : on.entrySet()) {
            off.putIfAbsent(e.getValue(), e.getKey());
        }
        off.entrySet().removeIf(e -> !isRegistered(e.getKey()) || !isRegistered(e.getValue()));
        on.entrySet().removeIf(e -> !isRegistered(e.getKey()) || !isRegistered(e.getValue()));

        // If either table is empty, both are published as empty maps, so later calls do not retry
        // the build until invalidate runs.
        if (on.isEmpty() || off.isEmpty()) {
            Constants.LOG.error("Redox wax table came up empty (dataMap={}, vanilla={}, prefix={}) - "
                            + "waxing/dewaxing cannot work. This means none of the three lookup sources answered; "
                            + "please report this with the mod list.",
                    fromDataMap, fromVanilla, fromPrefix);
            waxOn = new HashMap<>();
            waxOff = new HashMap<>();
            return;
        }

        Constants.LOG.info("Redox wax table built: {} wax-on pairs, {} wax-off pairs "
                        + "(dataMap={}, vanilla={}, prefix={})",
                on.size(), off.size(), fromDataMap, fromVanilla, fromPrefix);
        waxOn = on;
        waxOff = off;
    }

    private static @Nullable BiMap<Block, Block> readVanillaMap(String name, Supplier<BiMap<Block, Block>> supplier) {
        try {
            BiMap<Block, Block> map = supplier.get();
            // A null or empty map is treated like a failed read, so callers only ever see usable
            // maps.
            return map == null || map.isEmpty() ? null : map;
        } catch (Throwable t) {
            Constants.LOG.warn("Redox could not read vanilla HoneycombItem.{}: {}", name, t.toString());
            return null;
        }
    }

    private static boolean isRegistered(Block block) {
        return BuiltInRegistries.BLOCK.getKey(block) != null;
    }
}
