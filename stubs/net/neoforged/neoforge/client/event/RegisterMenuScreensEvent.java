// Stand-in for NeoForge's RegisterMenuScreensEvent, posted on the mod bus on the client; not shipped.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class RegisterMenuScreensEvent extends Event {
}
