// Stand-in for the game's WeatheringCopper: the unwaxed stages of a copper family; not shipped.
package net.minecraft.world.level.block;

import java.util.Optional;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

public interface WeatheringCopper {
    /** Each stage to the next one; filled by the block bootstrap. */
    BiMap<Block, Block> NEXT_BY_BLOCK = HashBiMap.create();

    static Optional<Block> getNext(Block block) {
        return Optional.ofNullable(NEXT_BY_BLOCK.get(block));
    }

    static Optional<Block> getPrevious(Block block) {
        return Optional.ofNullable(NEXT_BY_BLOCK.inverse().get(block));
    }

    static Block getFirst(Block block) {
        Block first = block;
        for (Block previous; (previous = NEXT_BY_BLOCK.inverse().get(first)) != null; ) {
            first = previous;
        }
        return first;
    }
}
