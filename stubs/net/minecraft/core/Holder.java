// Stand-in for the game's Holder, with NeoForge's data map lookup; not shipped.
package net.minecraft.core;

import net.neoforged.neoforge.registries.datamaps.DataMapType;

import org.jspecify.annotations.Nullable;

public record Holder<T>(Registry<T> registry, T value) {
    public <A> @Nullable A getData(DataMapType<T, A> type) {
        return registry.getData(type, value);
    }
}
