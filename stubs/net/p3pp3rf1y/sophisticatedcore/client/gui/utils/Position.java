// Stand-in for Sophisticated Core's screen position; not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

public record Position(int x, int y) {
}
