// Stand-in for NeoForge's ServerStoppedEvent, posted by the host's server when it stops; not shipped.
package net.neoforged.neoforge.event.server;

import net.neoforged.bus.api.Event;

public class ServerStoppedEvent extends Event {
}
