// Stand-in for NeoForge's ItemResource: what a stack holds, without a count; not shipped.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record ItemResource(Item item) {
    public static ItemResource of(ItemStack stack) {
        return new ItemResource(stack.getItem());
    }
}
