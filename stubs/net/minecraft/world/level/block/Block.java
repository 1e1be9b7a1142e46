// Stand-in for the game's Block; not shipped.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class Block implements ItemLike {
    private Item item;

    /** Set by the block's BlockItem as it is created. */
    public void setItem(Item item) {
        this.item = item;
    }

    /** The block's item form, or air when it has none. */
    @Override
    public Item asItem() {
        return item != null ? item : Items.AIR;
    }
}
