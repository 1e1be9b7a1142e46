// Stand-in for NeoForge's ServerTickEvent; the host's server posts Post at the end of each tick. Not shipped.
package net.neoforged.neoforge.event.tick;

import net.neoforged.bus.api.Event;

public abstract class ServerTickEvent extends Event {
    public static class Post extends ServerTickEvent {
    }
}
