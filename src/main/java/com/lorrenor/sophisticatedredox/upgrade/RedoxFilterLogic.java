/*
 * Extends the Sophisticated Core filter so that, while a toggle is on, a filter item also matches
 * any item that CopperConversionLogic.sameShape treats as the same shape. The toggle is read
 * through a supplier on every check, so flipping it takes effect without rebuilding the filter.
 * Filter slots accept only items that CopperConversionLogic.isFilterable allows, and filter
 * settings live in the core filter-attributes component.
 */
package com.lorrenor.sophisticatedredox.upgrade;

import com.lorrenor.sophisticatedredox.core.CopperConversionLogic;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.init.ModCoreDataComponents;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;

/**
 * Adds optional shape matching to the normal Sophisticated Core filter system.
 */
public class RedoxFilterLogic extends FilterLogic {
    private final BooleanSupplier shapeMatch;

    public RedoxFilterLogic(ItemStack upgrade, Consumer<ItemStack> saveHandler, int filterSlotCount,
                            BooleanSupplier shapeMatch) {
        super(upgrade, saveHandler, filterSlotCount, CopperConversionLogic::isFilterable,
                ModCoreDataComponents.FILTER_ATTRIBUTES);
        this.shapeMatch = shapeMatch;
    }

    @Override
    public boolean stackMatchesFilter(ItemStack filter, Item item, int damageValue, boolean isEmpty,
                                      DataComponentMap components) {
        // A shape hit returns true at once and skips the base comparison; with the toggle off or
        // shapes that differ, matching falls back to the base rules unchanged.
        if (shapeMatch.getAsBoolean() && CopperConversionLogic.sameShape(filter.getItem(), item)) {
            return true;
        }

        return super.stackMatchesFilter(filter, item, damageValue, isEmpty, components);
    }
}
