// Stand-in for NeoForge's ModConfigSpec: sections, comments, defaults and ranges, filled from a loaded file; not shipped.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private boolean loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Takes each value from the config; one that is missing or invalid reads as its default. */
    public void acceptConfig(UnmodifiableConfig config) {
        // Nothing is written back here, whereas NeoForge's config loading corrects missing or
        // invalid entries in the file itself and saves it.
        for (ConfigValue<?> value : values) {
            value.accept(config.get(value.path));
        }
        loaded = true;
    }

    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        /** Each section's and value's comment, by its path. */
        private final Map<List<String>, String> comments = new HashMap<>();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        /**
         * Comments gathered here stay in the builder and never reach the built spec, so none is
         * written out, unlike NeoForge, which writes each comment above its entry in the config
         * file.
         */
        public Builder comment(String... lines) {
            this.comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            takeComment(currentPath);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, min, max));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values));
            values.forEach(value -> value.spec = spec);
            return spec;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            takeComment(path);
            return List.copyOf(path);
        }

        private void takeComment(List<String> path) {
            if (comment != null) {
                comments.put(List.copyOf(path), comment);
                comment = null;
            }
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }
    }

    public abstract static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private ModConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
        }

        /** The loaded value; fails before the config is loaded, as the game's does. */
        @Override
        public T get() {
            if (spec == null || !spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            }
            return value;
        }

        abstract T valid(Object raw);

        private void accept(Object raw) {
            T read = raw == null ? null : valid(raw);
            value = read != null ? read : defaultValue;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue);
        }

        @Override
        Boolean valid(Object raw) {
            return raw instanceof Boolean b ? b : null;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(List<String> path, int defaultValue, int min, int max) {
            super(path, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        Integer valid(Object raw) {
            return raw instanceof Number n && n.longValue() >= min && n.longValue() <= max ? n.intValue() : null;
        }
    }
}
