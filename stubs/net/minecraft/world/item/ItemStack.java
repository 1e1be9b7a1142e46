// Stand-in for the game's ItemStack: item, count and components; not shipped.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    private final Item item;
    /**
     * Fixed once made, unlike the game's stack, whose count changes through setCount, grow and
     * shrink.
     */
    private final int count;
    private final DataComponentMap components;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new DataComponentMap());
    }

    private ItemStack(Item item, int count, DataComponentMap components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean isEmpty() {
        return item == Items.AIR || count <= 0;
    }

    public Item getItem() {
        return isEmpty() ? Items.AIR : item;
    }

    public int getCount() {
        return isEmpty() ? 0 : count;
    }

    public DataComponentMap getComponents() {
        return components;
    }

    public <T> T getOrDefault(DataComponentType<T> type, T defaultValue) {
        T value = components.get(type);
        return value != null ? value : defaultValue;
    }

    public <T> T set(DataComponentType<T> type, T value) {
        return components.set(type, value);
    }

    public ItemStack copyWithCount(int count) {
        return transmuteCopy(item, count);
    }

    /** Another item with this stack's components. */
    public ItemStack transmuteCopy(ItemLike item, int count) {
        return new ItemStack(item.asItem(), count, components.copy());
    }

    /**
     * Always the item's translation key here, while the game first shows a custom name component
     * when one is set.
     */
    public Component getHoverName() {
        return Component.translatable(getItem().getDescriptionId());
    }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && a.components.equals(b.components);
    }

    @Override
    public String toString() {
        return getCount() + " " + getItem();
    }
}
