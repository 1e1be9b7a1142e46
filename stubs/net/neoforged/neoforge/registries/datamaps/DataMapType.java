// Stand-in for NeoForge's DataMapType: the id of one data map over registry R; not shipped.
package net.neoforged.neoforge.registries.datamaps;

import net.minecraft.resources.Identifier;

public record DataMapType<R, T>(Identifier id) {
}
