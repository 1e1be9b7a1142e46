// Stand-in for the game's registries: ids to objects, with NeoForge's data maps; not shipped.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.neoforged.neoforge.registries.datamaps.DataMapType;

import org.jspecify.annotations.Nullable;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, T> byId = new LinkedHashMap<>();
    private final Map<T, Identifier> byValue = new IdentityHashMap<>();
    private final Map<DataMapType<T, ?>, Map<T, ?>> dataMaps = new HashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /** Registers a value under an id, as the game does at registration time; ids are unique. */
    public <V extends T> V register(Identifier id, V value) {
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id + " in " + key.identifier());
        }
        byValue.put(value, id);
        return value;
    }

    public @Nullable Identifier getKey(T value) {
        return byValue.get(value);
    }

    public Optional<T> getOptional(Identifier id) {
        return Optional.ofNullable(byId.get(id));
    }

    public Holder<T> wrapAsHolder(T value) {
        return new Holder<>(this, value);
    }

    /** Replaces a data map's entries, as a data pack reload does. */
    public <A> void setDataMap(DataMapType<T, A> type, Map<T, A> values) {
        dataMaps.put(type, Map.copyOf(values));
    }

    @SuppressWarnings("unchecked")
    <A> @Nullable A getData(DataMapType<T, A> type, T value) {
        Map<T, ?> map = dataMaps.get(type);
        return map == null ? null : (A) map.get(value);
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
