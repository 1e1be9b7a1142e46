// Stand-in for Sophisticated Backpacks' server config; not shipped.
package net.p3pp3rf1y.sophisticatedbackpacks;

import java.util.function.IntSupplier;

public final class Config {
    public static final Server SERVER = new Server();

    private Config() {
    }

    public static final class Server {
        /** How many upgrades of one kind a storage may hold; this stand-in sets no limit. */
        public final IntSupplier maxUpgradesPerStorage = () -> Integer.MAX_VALUE;
    }
}
