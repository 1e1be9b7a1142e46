/*
 * Declares the five upgrade items as deferred holders on one item register, each built from its
 * item class's constructor reference through registerItem. Other init code reads these holders:
 * the creative tab lists them and the container mapping uses their ids. register is the entry
 * point that attaches both this item register and the creative-tab register to the mod event bus.
 */
package com.lorrenor.sophisticatedredox.init;

import com.lorrenor.sophisticatedredox.Constants;
import com.lorrenor.sophisticatedredox.upgrade.items.AdvancedOxidationUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.items.AdvancedReductionUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.items.OxidationUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.items.ReductionUpgradeItem;
import com.lorrenor.sophisticatedredox.upgrade.items.WaxingUpgradeItem;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registers Redox upgrade items.
 */
public final class ModItems {
    /**
     * Holders created from this register are not bound to real items until the register has been
     * attached to the bus and the registry event has run.
     */
    public static final DeferredRegister.Items ITEMS =
            DeferredRegister.createItems(Constants.MOD_ID);

    public static final DeferredHolder<Item, OxidationUpgradeItem> OXIDATION_UPGRADE =
            ITEMS.registerItem("oxidation_upgrade", OxidationUpgradeItem::new);
    public static final DeferredHolder<Item, AdvancedOxidationUpgradeItem> ADVANCED_OXIDATION_UPGRADE =
            ITEMS.registerItem("advanced_oxidation_upgrade", AdvancedOxidationUpgradeItem::new);
    public static final DeferredHolder<Item, ReductionUpgradeItem> REDUCTION_UPGRADE =
            ITEMS.registerItem("reduction_upgrade", ReductionUpgradeItem::new);
    public static final DeferredHolder<Item, AdvancedReductionUpgradeItem> ADVANCED_REDUCTION_UPGRADE =
            ITEMS.registerItem("advanced_reduction_upgrade", AdvancedReductionUpgradeItem::new);
    public static final DeferredHolder<Item, WaxingUpgradeItem> WAXING_UPGRADE =
            ITEMS.registerItem("waxing_upgrade", WaxingUpgradeItem::new);

    private ModItems() {
    }

    /**
     * Also registers the creative tabs, whose register method is package-private, so this call is
     * the route to it from outside the init package.
     */
    public static void register(IEventBus modBus) {
        ITEMS.register(modBus);
        ModCreativeTabs.register(modBus);
    }
}
