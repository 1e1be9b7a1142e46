/*
 * Defines one creative-mode tab through a deferred register. The tab's icon and contents are
 * suppliers over the item holders in ModItems, so they are read only when the tab is built and
 * shown, after items exist. The register must be attached to the mod event bus through register,
 * which ModItems.register calls.
 */
package com.lorrenor.sophisticatedredox.init;

import com.lorrenor.sophisticatedredox.Constants;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers the Redox creative tab.
 */
public final class ModCreativeTabs {
    /**
     * Deferred register keyed by the creative-tab registry and the mod id; its entries are created
     * only after it is registered on the bus.
     */
    private static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB.identifier(), Constants.MOD_ID);

    public static final Supplier<CreativeModeTab> MAIN = TABS.register("main", () -> CreativeModeTab.builder()
            .icon(() -> new ItemStack(ModItems.OXIDATION_UPGRADE.get()))
            .title(Component.translatable("itemGroup.sophisticated_redox"))
            .displayItems((parameters, output) -> {
                // Items appear in the tab in this order, and a new upgrade item shows up here only
                // if it is added to this list too.
                output.accept(ModItems.OXIDATION_UPGRADE.get());
                output.accept(ModItems.ADVANCED_OXIDATION_UPGRADE.get());
                output.accept(ModItems.REDUCTION_UPGRADE.get());
                output.accept(ModItems.ADVANCED_REDUCTION_UPGRADE.get());
                output.accept(ModItems.WAXING_UPGRADE.get());
            })
            .build());

    private ModCreativeTabs() {
    }

    static void register(IEventBus modBus) {
        TABS.register(modBus);
    }
}
