// Stand-in for the game's StreamCodec: names the network form of a value; not shipped.
package net.minecraft.network.codec;

/**
 * Has no encode or decode, unlike the game's StreamCodec.
 */
public interface StreamCodec<B, V> {
}
