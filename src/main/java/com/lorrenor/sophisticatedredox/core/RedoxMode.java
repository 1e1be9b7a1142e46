/*
 * The three conversions an upgrade can apply; only WAX counts as waxing.
 */
package com.lorrenor.sophisticatedredox.core;

public enum RedoxMode {
    OXIDIZE,
    REDUCE,
    WAX;

    public boolean isWaxing() {
        return this == WAX;
    }

    public boolean isOxidizing() {
        return this == OXIDIZE;
    }
}
