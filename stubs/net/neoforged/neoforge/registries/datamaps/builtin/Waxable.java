// Stand-in for NeoForge's Waxable data map entry; not shipped.
package net.neoforged.neoforge.registries.datamaps.builtin;

import net.minecraft.world.level.block.Block;

public record Waxable(Block waxed) {
}
