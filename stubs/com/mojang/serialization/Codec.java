// Stand-in for Mojang's DataFixerUpper Codec (not on Maven Central): names the saved form of a value; not shipped.
package com.mojang.serialization;

public interface Codec<A> {
    /**
     * Unlike DataFixerUpper's Codec, these encode and decode nothing.
     */
    Codec<Boolean> BOOL = new Codec<>() { };
    Codec<Integer> INT = new Codec<>() { };
}
