// Stand-in for the game's block bootstrap: air, stone and two copper weathering families with their waxed forms; not shipped.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.HoneycombItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class Blocks {
    private Blocks() {
    }

    /** Called once by BuiltInRegistries as it is created. */
    public static void bootstrap() {
        BuiltInRegistries.BLOCK.register(Identifier.withDefaultNamespace("air"), new Block());
        BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace("air"), Items.AIR);
        BuiltInRegistries.ITEM.register(Identifier.withDefaultNamespace("stick"), Items.STICK);
        register(Identifier.withDefaultNamespace("stone"), new Block());
        family("copper_block", "exposed_copper", "weathered_copper", "oxidized_copper");
        family("cut_copper", "exposed_cut_copper", "weathered_cut_copper", "oxidized_cut_copper");
    }

    /** Registers a block and its block item under one id, as the game and other mods do. */
    public static Block register(Identifier id, Block block) {
        BuiltInRegistries.BLOCK.register(id, block);
        BuiltInRegistries.ITEM.register(id, new BlockItem(block, new Item.Properties().setId(ResourceKey.create(Registries.ITEM, id))));
        return block;
    }

    private static void family(String... stages) {
        Block previous = null;
        for (String stage : stages) {
            Block block = register(Identifier.withDefaultNamespace(stage), new WeatheringCopperBlock());
            Block waxed = register(Identifier.withDefaultNamespace("waxed_" + stage), new Block());
            HoneycombItem.WAXABLES.get().put(block, waxed);
            if (previous != null) {
                WeatheringCopper.NEXT_BY_BLOCK.put(previous, block);
            }
            previous = block;
        }
    }

    private static final class WeatheringCopperBlock extends Block implements WeatheringCopper {
    }
}
