// Stand-in for NeoForge's ItemResource: an item with its components, without a count; not shipped.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemResource(Item item, DataComponentMap components) {
    public static ItemResource of(ItemStack stack) {
        return new ItemResource(stack.getItem(), stack.getComponents().copy());
    }
}
