/*
 * Declares three settings that live on each upgrade stack, two booleans and one integer, as data
 * component types in a deferred register keyed to the mod id. The holders are bound only after
 * register has attached that register to the mod event bus and registration has run, so calling
 * get() on them must wait until then.
 */
package com.lorrenor.sophisticatedredox.init;

import com.lorrenor.sophisticatedredox.Constants;
import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the data components that keep each upgrade's settings on its stack.
 */
public final class ModDataComponents {
    private static final DeferredRegister<DataComponentType<?>> COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE.identifier(), Constants.MOD_ID);

    /**
     * Saved with the stack and sent to clients, so the settings tab shows what the server uses.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> DEWAX_ALLOWED =
            COMPONENTS.register("dewax_allowed", () -> DataComponentType.<Boolean>builder()
                    .persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL).build());
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Boolean>> SHAPE_MATCH =
            COMPONENTS.register("shape_match", () -> DataComponentType.<Boolean>builder()
                    .persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL).build());
    /**
     * On the network this uses the variable-length int codec, so a small step count such as 3
     * takes one byte. Saves use the plain int codec.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<Integer>> REDOX_STEPS =
            COMPONENTS.register("redox_steps", () -> DataComponentType.<Integer>builder()
                    .persistent(Codec.INT).networkSynchronized(ByteBufCodecs.VAR_INT).build());

    private ModDataComponents() {
    }

    /**
     * Call this once with the mod's event bus. If it is never called, none of the three holders
     * ever gets a value.
     */
    public static void register(IEventBus modBus) {
        COMPONENTS.register(modBus);
    }
}
