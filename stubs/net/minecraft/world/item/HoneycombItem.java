// Stand-in for the game's HoneycombItem wax tables; not shipped.
package net.minecraft.world.item;

import java.util.function.Supplier;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import net.minecraft.world.level.block.Block;

public final class HoneycombItem {
    /**
     * Mutable here; the game's BiMap is immutable.
     */
    private static final BiMap<Block, Block> PAIRS = HashBiMap.create();
    /** Unwaxed block to waxed block; filled by the block bootstrap. */
    public static final Supplier<BiMap<Block, Block>> WAXABLES = () -> PAIRS;
    public static final Supplier<BiMap<Block, Block>> WAX_OFF_BY_BLOCK = PAIRS::inverse;

    private HoneycombItem() {
    }
}
