// Stand-in for Sophisticated Core's upgrade slots: installing a stack creates its wrapper; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.api.IStorageWrapper;

public class UpgradeHandler {
    private final IStorageWrapper storageWrapper;
    private final ItemStack[] stacks;
    private final Map<Integer, IUpgradeWrapper> slotWrappers = new HashMap<>();

    public UpgradeHandler(IStorageWrapper storageWrapper, int slots) {
        this.storageWrapper = storageWrapper;
        this.stacks = new ItemStack[slots];
    }

    /** Installs an upgrade stack: creates its wrapper through its item's type and calls onAdded. */
    public void setStackInSlot(int slot, ItemStack stack) {
        stacks[slot] = stack;
        slotWrappers.remove(slot);
        if (stack.getItem() instanceof IUpgradeItem<?> upgradeItem) {
            IUpgradeWrapper wrapper = upgradeItem.getType().create(storageWrapper, stack, saved -> stacks[slot] = saved);
            slotWrappers.put(slot, wrapper);
            wrapper.onAdded();
        }
    }

    public Map<Integer, IUpgradeWrapper> getSlotWrappers() {
        return slotWrappers;
    }

    /** The enabled wrappers that implement a callback, in upgrade-slot order. */
    public <T> List<T> getWrappersThatImplement(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (int slot = 0; slot < stacks.length; slot++) {
            IUpgradeWrapper wrapper = slotWrappers.get(slot);
            if (type.isInstance(wrapper) && wrapper.isEnabled()) {
                result.add(type.cast(wrapper));
            }
        }
        return result;
    }
}
