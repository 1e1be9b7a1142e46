// Stand-in for Sophisticated Core's tag helpers; not shipped.
package net.p3pp3rf1y.sophisticatedcore.util;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;

/**
 * Each method only forwards to the CompoundTag method of the same name.
 */
public final class NBTHelper {
    private NBTHelper() {
    }

    public static CompoundTag putInt(CompoundTag tag, String key, int value) {
        tag.putInt(key, value);
        return tag;
    }

    public static Optional<Integer> getInt(CompoundTag tag, String key) {
        return tag.getInt(key);
    }

    public static Optional<Boolean> getBoolean(CompoundTag tag, String key) {
        return tag.getBoolean(key);
    }
}
