// Stand-in for Sophisticated Core's storage inventory; not shipped.
package net.p3pp3rf1y.sophisticatedcore.inventory;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.TransactionContext;
import net.p3pp3rf1y.sophisticatedcore.api.ISlotChangeResponseUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IInsertResponseUpgrade;
import net.p3pp3rf1y.sophisticatedcore.upgrades.UpgradeHandler;

public class InventoryHandler {
    private final ItemStack[] stacks;
    private final long slotCapacity;
    private final UpgradeHandler upgradeHandler;

    public InventoryHandler(int slots, long slotCapacity, UpgradeHandler upgradeHandler) {
        this.stacks = new ItemStack[slots];
        Arrays.fill(stacks, ItemStack.EMPTY);
        this.slotCapacity = slotCapacity;
        this.upgradeHandler = upgradeHandler;
    }

    public int size() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    /** Writes a slot directly; no upgrade is told. */
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    public long getCapacityAsLong(int slot, ItemResource resource) {
        return slotCapacity;
    }

    /**
     * Inserts as a hopper, a pickup or a shift-click does: into slots holding the same item first,
     * then into empty ones, up to each slot's capacity; each insert-response upgrade is told of
     * every slot that took items. Returns what did not fit.
     */
    public ItemStack insertItem(ItemStack stack) {
        int remaining = stack.getCount();
        TransactionContext tx = new TransactionContext() { };
        for (boolean intoEmpty : new boolean[] {false, true}) {
            for (int slot = 0; slot < stacks.length && remaining > 0; slot++) {
                ItemStack current = stacks[slot];
                if (current.isEmpty() != intoEmpty || !intoEmpty && !ItemStack.isSameItemSameComponents(current, stack)) {
                    continue;
                }
                int moved = (int) Math.min(remaining, getCapacityAsLong(slot, ItemResource.of(stack)) - current.getCount());
                if (moved > 0) {
                    stacks[slot] = stack.copyWithCount(current.getCount() + moved);
                    remaining -= moved;
                    for (IInsertResponseUpgrade upgrade : upgradeHandler.getWrappersThatImplement(IInsertResponseUpgrade.class)) {
                        upgrade.onAfterInsert(this, slot, tx);
                    }
                }
            }
        }
        return stack.copyWithCount(remaining);
    }

    /** A player placing a stack into a slot through the storage's open screen. */
    public void setStackFromScreen(int slot, ItemStack stack) {
        stacks[slot] = stack;
        for (ISlotChangeResponseUpgrade upgrade : upgradeHandler.getWrappersThatImplement(ISlotChangeResponseUpgrade.class)) {
            upgrade.onSlotChange(this, slot);
        }
    }
}
