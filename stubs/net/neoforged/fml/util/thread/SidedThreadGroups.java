// Stand-in for FML's thread groups; the host's server thread runs in SERVER. Not shipped.
package net.neoforged.fml.util.thread;

public final class SidedThreadGroups {
    public static final ThreadGroup SERVER = new ThreadGroup("SERVER");

    private SidedThreadGroups() {
    }
}
