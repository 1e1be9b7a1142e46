// Stand-in for FML's ModList: the mods the host loaded; not shipped.
package net.neoforged.fml;

import java.util.Collection;
import java.util.Map;

public final class ModList {
    private static ModList instance;
    private final Map<String, ModContainer> mods;

    private ModList(Map<String, ModContainer> mods) {
        this.mods = mods;
    }

    static void set(Map<String, ModContainer> mods) {
        instance = new ModList(mods);
    }

    public static ModList get() {
        return instance;
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Collection<ModContainer> getContainers() {
        return mods.values();
    }
}
