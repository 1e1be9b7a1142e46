// Stand-in for NeoForge's DeferredHolder: an id known at once, its object once registered; not shipped.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceKey<R> key;
    private T value;

    DeferredHolder(ResourceKey<R> key) {
        this.key = key;
    }

    /** The registered object; fails before its registry's RegisterEvent. */
    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Trying to access unbound value: " + key.identifier());
        }
        return value;
    }

    public Identifier getId() {
        return key.identifier();
    }

    void bind(T value) {
        this.value = value;
    }
}
