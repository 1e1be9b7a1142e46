/*
 * Registers the redox settings tab in two stages. The menu-screen registration event is awaited
 * first, and its handler then binds the redox upgrade container type to the tab constructor.
 */
package com.lorrenor.sophisticatedredox.client;

import com.lorrenor.sophisticatedredox.client.gui.RedoxUpgradeTab;
import com.lorrenor.sophisticatedredox.init.ModUpgradeContainers;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeGuiManager;

/**
 * Registers the upgrade settings tab. Client-only, like {@link ModConfigGui}.
 */
public final class ModUpgradeGui {
	private ModUpgradeGui() {
	}

	/**
	 * Must be given the mod bus, because the screen-registration event is posted there later.
	 */
	public static void init(IEventBus modBus) {
		modBus.addListener(ModUpgradeGui::onRegisterMenuScreens);
	}

	private static void onRegisterMenuScreens(RegisterMenuScreensEvent event) {
		UpgradeGuiManager.registerTab(ModUpgradeContainers.REDOX_TYPE, RedoxUpgradeTab::new);
	}
}
