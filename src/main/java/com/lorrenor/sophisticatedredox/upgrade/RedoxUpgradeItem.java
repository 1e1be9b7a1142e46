/*
 * Abstract base for the upgrade items: each subclass fixes a processing mode, a basic or advanced
 * flag and a Capabilities set. Filter size and step limits are read from the server config on each
 * call, chosen by the advanced flag and by whether dewaxing is on. The wrapper and container use
 * the supports methods, defaultSteps, maxSteps and clampSteps to decide which settings exist and
 * to keep the stored step count in range.
 */
package com.lorrenor.sophisticatedredox.upgrade;

import com.lorrenor.sophisticatedredox.config.RedoxConfig;
import com.lorrenor.sophisticatedredox.core.RedoxMode;

import java.util.List;

import net.minecraft.util.Mth;
import net.minecraft.world.item.Item;
import net.p3pp3rf1y.sophisticatedbackpacks.Config;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeItem;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeItemBase;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeType;

/**
 * Base Redox upgrade item. Variants differ by processing mode, filter capacity, and enabled feature set.
 */
public abstract class RedoxUpgradeItem extends UpgradeItemBase<RedoxUpgradeWrapper> {
    private final RedoxMode mode;
    private final boolean advanced;
    private final Capabilities capabilities;

    protected RedoxUpgradeItem(RedoxMode mode, boolean advanced, Capabilities capabilities, Item.Properties properties) {
        // The limit on upgrades per storage is taken from the backpack server config when the item
        // is constructed.
        super(Config.SERVER.maxUpgradesPerStorage, properties);
        this.mode = mode;
        this.advanced = advanced;
        this.capabilities = capabilities;
    }

    /**
     * Flags for which optional settings a variant exposes; NONE suits a variant with none of them.
     */
    public record Capabilities(boolean dewax, boolean shapeMatch, boolean steps) {
        public static final Capabilities NONE = new Capabilities(false, false, false);
    }

    public RedoxMode getMode() {
        return mode;
    }

    public boolean isAdvanced() {
        return advanced;
    }

    public Capabilities getCapabilities() {
        return capabilities;
    }

    public int getFilterSlotCount() {
        return RedoxConfig.SERVER.filterSlots(advanced);
    }

    public int getFilterSlotsInRow() {
        return RedoxConfig.SERVER.filterSlotsInRow(advanced);
    }

    public int defaultSteps() {
        // Without the steps capability the count is fixed at 1, whatever the config default.
        return supportsSteps() ? RedoxConfig.SERVER.defaultSteps() : 1;
    }

    public int maxSteps(boolean dewaxAllowed) {
        if (!supportsSteps()) {
            return 1;
        }

        // The dewax maximum applies only when the item supports dewax and it is switched on;
        // otherwise the plain config maximum is used.
        return supportsDewax() && dewaxAllowed
                ? RedoxConfig.SERVER.maxStepsWithDewax()
                : RedoxConfig.SERVER.maxSteps();
    }

    public boolean supportsDewax() {
        return capabilities.dewax();
    }

    public boolean supportsShapeMatch() {
        return capabilities.shapeMatch();
    }

    public boolean supportsSteps() {
        return capabilities.steps();
    }

    public int clampSteps(int steps, boolean dewaxAllowed) {
        // Example: with a maximum of 4, a stored 0 becomes 1 and a stored 7 becomes 4; an item
        // without steps always gets 1.
        return Mth.clamp(steps, 1, maxSteps(dewaxAllowed));
    }

    @Override
    public List<IUpgradeItem.UpgradeConflictDefinition> getUpgradeConflicts() {
        // Returns an empty list, so these upgrades declare no conflicts with other upgrades.
        return List.of();
    }

    @Override
    public abstract UpgradeType<RedoxUpgradeWrapper> getType();
}
