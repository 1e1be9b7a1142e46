// Stand-in for NeoForge's built-in data maps; not shipped.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

public final class NeoForgeDataMaps {
    /**
     * NeoForge defines more maps; only WAXABLES here.
     */
    public static final DataMapType<Block, Waxable> WAXABLES = new DataMapType<>(Identifier.fromNamespaceAndPath("neoforge", "waxables"));

    private NeoForgeDataMaps() {
    }
}
