// Stand-in for the game's component map of an item stack; not shipped.
package net.minecraft.core.component;

import java.util.HashMap;
import java.util.Map;

public final class DataComponentMap {
    private final Map<DataComponentType<?>, Object> values = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) {
        return (T) values.get(type);
    }

    /**
     * The game's DataComponentMap is read-only, but this stub can be changed in place through set.
     */
    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) {
        return (T) values.put(type, value);
    }

    public DataComponentMap copy() {
        DataComponentMap copy = new DataComponentMap();
        copy.values.putAll(values);
        return copy;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DataComponentMap map && values.equals(map.values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
