// Stand-in for Sophisticated Core's filter part of an upgrade container: one slot per entry; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

/**
 * Builds one FilterSlot per filter entry and hands each to slotAdder; slot writes and the
 * allow-list toggle change the filter logic, then send keyed tags that handlePacket reads back,
 * where an unknown item id becomes an empty stack.
 */
public class FilterLogicContainer<T extends FilterLogic> {
    private static final String DATA_ALLOW_LIST = "isAllowList";
    private static final String DATA_SLOT = "filterSlot";
    private static final String DATA_ITEM = "filterItem";
    private final Supplier<T> filterLogic;
    private final UpgradeContainerBase<?, ?> container;
    private final List<FilterSlot> filterSlots = new ArrayList<>();

    public FilterLogicContainer(Supplier<T> filterLogic, UpgradeContainerBase<?, ?> container, Consumer<Slot> slotAdder) {
        this.filterLogic = filterLogic;
        this.container = container;
        for (int i = 0; i < filterLogic.get().getFilterSlotCount(); i++) {
            FilterSlot slot = new FilterSlot(i);
            filterSlots.add(slot);
            slotAdder.accept(slot);
        }
    }

    public List<FilterSlot> getFilterSlots() {
        return filterSlots;
    }

    /** The allow/deny toggle. */
    public void setAllowList(boolean allowList) {
        filterLogic.get().setAllowList(allowList);
        container.sendBooleanToServer(DATA_ALLOW_LIST, allowList);
    }

    public void handlePacket(CompoundTag data) {
        data.getBoolean(DATA_ALLOW_LIST).ifPresent(filterLogic.get()::setAllowList);
        data.getInt(DATA_SLOT).ifPresent(slot -> filterLogic.get().setFilterItem(slot, data.getString(DATA_ITEM)
                .flatMap(id -> BuiltInRegistries.ITEM.getOptional(Identifier.parse(id))).map(ItemStack::new).orElse(ItemStack.EMPTY)));
    }

    /** A ghost slot: placing a stack sets the entry to its item. */
    public class FilterSlot extends Slot {
        private final int index;

        FilterSlot(int index) {
            this.index = index;
        }

        public ItemStack getItem() {
            return filterLogic.get().getFilterItem(index);
        }

        public void set(ItemStack stack) {
            if (filterLogic.get().setFilterItem(index, stack)) {
                container.sendDataToServer(() -> {
                    CompoundTag data = new CompoundTag();
                    data.putInt(DATA_SLOT, index);
                    data.putString(DATA_ITEM, String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem())));
                    return data;
                });
            }
        }
    }
}
