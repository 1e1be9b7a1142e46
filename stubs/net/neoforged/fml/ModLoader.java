// Stand-in for FML's loader: the boot that tests and the example share; not shipped.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private ModLoader() {
    }

    /**
     * Loads one mod as the game does: constructs its @Mod class with a fresh mod bus, posts one
     * RegisterEvent per registry and, on the client, RegisterMenuScreensEvent. Once per JVM.
     */
    public static ModContainer load(Class<?> modClass, Dist dist, String... otherMods) throws ReflectiveOperationException {
        ModContainer container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        Map<String, ModContainer> mods = new LinkedHashMap<>();
        mods.put(container.getModId(), container);
        for (String other : otherMods) {
            mods.put(other, new ModContainer(other));
        }
        ModList.set(mods);

        IEventBus modBus = BusBuilder.builder().build();
        modClass.getConstructor(IEventBus.class, Dist.class, ModContainer.class).newInstance(modBus, dist, container);
        for (Registry<?> registry : BuiltInRegistries.REGISTRY.values()) {
            modBus.post(new RegisterEvent(registry));
        }
        if (dist.isClient()) {
            modBus.post(new RegisterMenuScreensEvent());
        }
        return container;
    }
}
