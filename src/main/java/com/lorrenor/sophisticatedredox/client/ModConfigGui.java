package com.lorrenor.sophisticatedredox.client;

import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Registers the in-game config screen, falling back to NeoForge's bundled screen
 * only when Configured is absent. Only called on the client.
 */
public final class ModConfigGui {
	private ModConfigGui() {
	}

	public static void register(ModContainer container) {
		// When Configured is loaded, no factory is registered here and the config screen is left
		// to that mod.
		if (ModList.get().isLoaded("configured")) return;
		container.registerExtensionPoint(
			IConfigScreenFactory.class, ConfigurationScreen::new);
	}
}
