/*
 * Holds the live state of one installed upgrade, tied to its item stack and to the storage it sits
 * in. The dewax, shape-match and step settings are stored as data components on the upgrade stack.
 * Getters also check the item's capabilities, so an unsupported setting reads as off or as 1, and
 * setters ignore settings the item lacks and then save. Storage callbacks only queue slots in
 * RedoxTickQueue, and filter matching goes to RedoxFilterLogic.
 */
package com.lorrenor.sophisticatedredox.upgrade;

import com.lorrenor.sophisticatedredox.core.IRedoxUpgrade;
import com.lorrenor.sophisticatedredox.core.RedoxMode;
import com.lorrenor.sophisticatedredox.core.RedoxTickQueue;
import com.lorrenor.sophisticatedredox.init.ModDataComponents;

import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.transaction.TransactionContext;
import net.p3pp3rf1y.sophisticatedcore.api.ISlotChangeResponseUpgrade;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;
import net.p3pp3rf1y.sophisticatedcore.inventory.InventoryHandler;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IFilteredUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IInsertResponseUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeWrapperBase;

/**
 * Runtime wrapper for Redox upgrade settings and storage callbacks.
 */
public class RedoxUpgradeWrapper extends UpgradeWrapperBase<RedoxUpgradeWrapper, RedoxUpgradeItem>
        implements IInsertResponseUpgrade, ISlotChangeResponseUpgrade, IFilteredUpgrade, IRedoxUpgrade {
    private final RedoxFilterLogic filterLogic;

    public RedoxUpgradeWrapper(IStorageWrapper storageWrapper, ItemStack upgrade,
                               Consumer<ItemStack> upgradeSaveHandler) {
        super(storageWrapper, upgrade, upgradeSaveHandler);
        // The superclass constructor sets upgradeItem, so the filter can be sized from it here;
        // the filter reads shape matching through this::isShapeMatch on each check.
        filterLogic = new RedoxFilterLogic(upgrade, upgradeSaveHandler, upgradeItem.getFilterSlotCount(),
                this::isShapeMatch);
    }

    @Override
    public RedoxMode getRedoxMode() {
        return upgradeItem.getMode();
    }

    @Override
    public boolean matches(ItemStack stack) {
        return filterLogic.matchesFilter(stack);
    }

    public FilterLogic getFilterLogic() {
        return filterLogic;
    }

    @Override
    public boolean canBeDisabled() {
        return true;
    }

    public RedoxUpgradeItem getRedoxItem() {
        return upgradeItem;
    }

    @Override
    public boolean isDewaxAllowed() {
        // A stored true is ignored when the item lacks dewax, and a missing component reads as
        // false.
        return upgradeItem.supportsDewax() && upgrade.getOrDefault(dewaxComponent(), false);
    }

    public void setDewaxAllowed(boolean dewaxAllowed) {
        if (!upgradeItem.supportsDewax()) {
            return;
        }

        upgrade.set(dewaxComponent(), dewaxAllowed);

        // Turning dewax off can lower the maximum, so a raw steps value above the new limit is
        // written down before saving.
        int maxSteps = upgradeItem.maxSteps(dewaxAllowed);
        if (getRawSteps() > maxSteps) {
            upgrade.set(stepsComponent(), maxSteps);
        }

        save();
    }

    @Override
    public boolean isShapeMatch() {
        return upgradeItem.supportsShapeMatch() && upgrade.getOrDefault(shapeMatchComponent(), false);
    }

    public void setShapeMatch(boolean shapeMatch) {
        if (!upgradeItem.supportsShapeMatch()) {
            return;
        }

        upgrade.set(shapeMatchComponent(), shapeMatch);
        save();
    }

    @Override
    public int getSteps() {
        // The stored value is clamped when read, so an out-of-range value, such as one saved under
        // a larger config maximum, never comes out; a missing component falls back to the item's
        // default.
        return upgradeItem.clampSteps(getRawSteps(), isDewaxAllowed());
    }

    public void setSteps(int steps) {
        if (!upgradeItem.supportsSteps()) {
            return;
        }

        // The stored value is already clamped against the current dewax state.
        upgrade.set(stepsComponent(), upgradeItem.clampSteps(steps, isDewaxAllowed()));
        save();
    }

    /**
     * Wraps around: with a maximum of 3 the count goes 1, 2, 3, 1. setSteps ignores the call for
     * items without the steps capability.
     */
    public void cycleSteps() {
        int maxSteps = upgradeItem.maxSteps(isDewaxAllowed());
        int next = getSteps() + 1;
        setSteps(next > maxSteps ? 1 : next);
    }

    private int getRawSteps() {
        // Unclamped stored value, or the item's default when the component is absent; callers must
        // clamp it themselves, as getSteps does.
        return upgrade.getOrDefault(stepsComponent(), upgradeItem.defaultSteps());
    }

    private static DataComponentType<Boolean> dewaxComponent() {
        // Component types are fetched from their deferred holders on each call, not cached in
        // fields.
        return ModDataComponents.DEWAX_ALLOWED.get();
    }

    private static DataComponentType<Boolean> shapeMatchComponent() {
        return ModDataComponents.SHAPE_MATCH.get();
    }

    private static DataComponentType<Integer> stepsComponent() {
        return ModDataComponents.REDOX_STEPS.get();
    }

    @Override
    public void onAfterInsert(InventoryHandler inventoryHandler, int slot, TransactionContext tx) {
        // Only queues the slot with its storage; nothing else is done inside the insert
        // transaction.
        RedoxTickQueue.enqueue(storageWrapper, slot);
    }

    @Override
    public void onSlotChange(InventoryHandler inventoryHandler, int slot) {
        RedoxTickQueue.enqueue(storageWrapper, slot);
    }

    @Override
    public void onAdded() {
        // When the upgrade is installed, every non-empty slot is queued, so existing contents are
        // handled too, not just later inserts or changes.
        InventoryHandler inventoryHandler = storageWrapper.getInventoryHandler();
        for (int slot = 0; slot < inventoryHandler.size(); slot++) {
            if (!inventoryHandler.getStackInSlot(slot).isEmpty()) {
                RedoxTickQueue.enqueue(storageWrapper, slot);
            }
        }
    }
}
