// Stand-in for Sophisticated Core's texture coordinates; not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui.utils;

public record UV(int u, int v) {
}
