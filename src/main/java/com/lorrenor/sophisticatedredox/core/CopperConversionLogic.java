/*
 * Maps item stacks to their placed blocks and computes one conversion step for copper-family
 * blocks. A step either oxidizes or reduces along the weathering chain, or waxes and unwaxes
 * through WaxTable. shapeKey collapses waxed and weathered variants onto one key, so two stacks
 * can be compared by shape. step returns the very same stack object when nothing changes, and
 * callers test for that by identity.
 */
package com.lorrenor.sophisticatedredox.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.WeatheringCopper;

public final class CopperConversionLogic {

    private CopperConversionLogic() {
    }


    public static Block getBlock(ItemStack stack) {
        return getBlock(stack.getItem());
    }

    public static Block getBlock(Item item) {
        return item instanceof BlockItem blockItem ? blockItem.getBlock() : null;
    }

    public static boolean isCopperFamily(Block block) {
        return block instanceof WeatheringCopper || WaxTable.isWaxed(block);
    }


    public static boolean isFilterable(ItemStack stack) {
        Block block = getBlock(stack);
        return block != null && isCopperFamily(block);
    }

    /**
     * Strips wax first, then walks back to the first weathering stage, and a block outside the
     * chain keys to itself. For example, a waxed, oxidized variant maps to its unwaxed form and
     * then to the unoxidized first stage.
     */
    public static Block shapeKey(Block block) {
        Block unwaxed = WaxTable.unwaxed(block);
        Block base = unwaxed != null ? unwaxed : block;
        return base instanceof WeatheringCopper ? WeatheringCopper.getFirst(base) : base;
    }

    public static boolean sameShape(ItemStack a, ItemStack b) {
        return sameShape(a.getItem(), b.getItem());
    }

    public static boolean sameShape(Item a, Item b) {
        Block blockA = getBlock(a);
        Block blockB = getBlock(b);
        return blockA != null && blockB != null && shapeKey(blockA) == shapeKey(blockB);
    }


    /**
     * Returns the input stack itself on empty, non-block or no-op input, so callers can detect "no
     * change" with ==. Under OXIDIZE or REDUCE, a waxed block can only lose its wax, and only when
     * dewaxAllowed is set.
     */
    public static ItemStack step(ItemStack stack, RedoxMode mode, boolean dewaxAllowed) {
        if (stack.isEmpty()) {
            return stack;
        }
        Block block = getBlock(stack);
        if (block == null) {
            return stack;
        }

        Block target;
        if (mode.isWaxing()) {
            target = WaxTable.waxed(block);
        } else if (WaxTable.isWaxed(block)) {
            target = dewaxAllowed ? WaxTable.unwaxed(block) : null;
        } else {
            target = switch (mode) {
                case OXIDIZE -> WeatheringCopper.getNext(block).orElse(null);
                case REDUCE -> WeatheringCopper.getPrevious(block).orElse(null);
                case WAX -> null;
            };
        }
        if (target == null) {
            return stack;
        }

        Item targetItem = target.asItem();
        // AIR means the block has no item form, and converting to the same item would change
        // nothing.
        if (targetItem == Items.AIR || targetItem == stack.getItem()) {
            return stack;
        }
        return stack.transmuteCopy(targetItem, stack.getCount());
    }

    public static String describe(Block block) {
        return String.valueOf(BuiltInRegistries.BLOCK.getKey(block));
    }
}
