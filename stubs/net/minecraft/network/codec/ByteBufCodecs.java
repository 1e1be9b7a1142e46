// Stand-in for the game's ByteBufCodecs; not shipped.
package net.minecraft.network.codec;

public interface ByteBufCodecs {
    StreamCodec<Object, Boolean> BOOL = new StreamCodec<>() { };
    StreamCodec<Object, Integer> VAR_INT = new StreamCodec<>() { };
}
