// Stand-in for the game's Items: the vanilla items the mod meets that are not a block's; not shipped.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Items {
    public static final Item AIR = item("air");
    public static final Item STICK = item("stick");

    private Items() {
    }

    private static Item item(String id) {
        return new Item(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(id))));
    }
}
