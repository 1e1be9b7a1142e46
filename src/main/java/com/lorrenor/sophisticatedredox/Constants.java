/*
 * Holds the mod identifier, its display name and a single shared logger named after that display
 * name; the class cannot be instantiated.
 */
package com.lorrenor.sophisticatedredox;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Constants {
    public static final String MOD_ID = "sophisticated_redox";
    public static final String MOD_NAME = "Sophisticated Redox";

    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    private Constants() {
    }
}
