// Stand-in for NeoForge's DataMapsUpdatedEvent, posted on the game bus after a registry's data maps reload; not shipped.
package net.neoforged.neoforge.registries.datamaps;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.neoforged.bus.api.Event;

public class DataMapsUpdatedEvent extends Event {
    private final Registry<?> registry;

    public DataMapsUpdatedEvent(Registry<?> registry) {
        this.registry = registry;
    }

    public ResourceKey<? extends Registry<?>> getRegistryKey() {
        return registry.key();
    }
}
