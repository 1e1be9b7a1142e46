/*
 * Settings a storage upgrade exposes so the chain executor can convert one slot's stack by mode
 * and step count.
 */
package com.lorrenor.sophisticatedredox.core;

import net.minecraft.world.item.ItemStack;

public interface IRedoxUpgrade {

    RedoxMode getRedoxMode();

    boolean matches(ItemStack stack);

    boolean isDewaxAllowed();

    boolean isShapeMatch();

    int getSteps();
}
