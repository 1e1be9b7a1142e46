// Stand-in for Sophisticated Core's upgrade filter: entries and allow/deny list kept on the upgrade stack; not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FilterLogic {
    private final ItemStack upgrade;
    private final Consumer<ItemStack> saveHandler;
    private final int filterSlotCount;
    private final Predicate<ItemStack> isItemValid;
    private final DataComponentType<Attributes> attributesComponent;

    public FilterLogic(ItemStack upgrade, Consumer<ItemStack> saveHandler, int filterSlotCount,
                       Predicate<ItemStack> isItemValid, DataComponentType<Attributes> attributesComponent) {
        this.upgrade = upgrade;
        this.saveHandler = saveHandler;
        this.filterSlotCount = filterSlotCount;
        this.isItemValid = isItemValid;
        this.attributesComponent = attributesComponent;
    }

    public int getFilterSlotCount() {
        return filterSlotCount;
    }

    public ItemStack getFilterItem(int slot) {
        List<ItemStack> items = attributes().filterItems();
        return slot < items.size() ? items.get(slot) : ItemStack.EMPTY;
    }

    /** Sets one entry; an item that the filter does not accept is refused. */
    public boolean setFilterItem(int slot, ItemStack stack) {
        if (slot >= filterSlotCount || !stack.isEmpty() && !isItemValid.test(stack)) {
            return false;
        }
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < filterSlotCount; i++) {
            items.add(i == slot ? stack.copyWithCount(1) : getFilterItem(i));
        }
        store(new Attributes(items, isAllowList()));
        return true;
    }

    public boolean isAllowList() {
        return attributes().allowList();
    }

    public void setAllowList(boolean allowList) {
        store(new Attributes(attributes().filterItems(), allowList));
    }

    /** Allow list: some entry matches; deny list: none does. A fresh filter is an empty deny list. */
    public boolean matchesFilter(ItemStack stack) {
        boolean anyMatch = false;
        for (ItemStack filter : attributes().filterItems()) {
            // No item of this stand-in takes damage, so the damage value is always 0.
            anyMatch |= !filter.isEmpty() && stackMatchesFilter(filter, stack.getItem(), 0, stack.isEmpty(), stack.getComponents());
        }
        return anyMatch == isAllowList();
    }

    /**
     * This stub matches on the item alone and ignores damageValue and components. Sophisticated
     * Core's filter can also compare durability and components, and match by mod or tag.
     */
    public boolean stackMatchesFilter(ItemStack filter, Item item, int damageValue, boolean isEmpty, DataComponentMap components) {
        return !isEmpty && filter.getItem() == item;
    }

    private Attributes attributes() {
        return upgrade.getOrDefault(attributesComponent, new Attributes(List.of(), false));
    }

    private void store(Attributes attributes) {
        upgrade.set(attributesComponent, attributes);
        saveHandler.accept(upgrade);
    }

    /** What the filter keeps on its upgrade stack. */
    public record Attributes(List<ItemStack> filterItems, boolean allowList) {
    }
}
