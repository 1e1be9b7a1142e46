/*
 * Mod entry point that does all wiring in its constructor. It registers the server config, items,
 * data components and upgrade containers on the mod bus. On the game bus it clears the wax table
 * when block data maps reload, and it drives the tick queue on server ticks and empties it when
 * the server stops. Client screens are registered only on the client distribution.
 */
package com.lorrenor.sophisticatedredox;

import com.lorrenor.sophisticatedredox.client.ModConfigGui;
import com.lorrenor.sophisticatedredox.client.ModUpgradeGui;
import com.lorrenor.sophisticatedredox.config.RedoxConfig;
import com.lorrenor.sophisticatedredox.core.RedoxTickQueue;
import com.lorrenor.sophisticatedredox.core.WaxTable;
import com.lorrenor.sophisticatedredox.init.ModDataComponents;
import com.lorrenor.sophisticatedredox.init.ModItems;
import com.lorrenor.sophisticatedredox.init.ModUpgradeContainers;

import net.minecraft.core.registries.Registries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.registries.datamaps.DataMapsUpdatedEvent;

@Mod(Constants.MOD_ID)
public class SophisticatedRedox {

	public SophisticatedRedox(IEventBus modBus, Dist dist, ModContainer container) {
		container.registerConfig(ModConfig.Type.SERVER, RedoxConfig.SPEC);

		ModItems.register(modBus);
		ModDataComponents.register(modBus);
		modBus.addListener(ModUpgradeContainers::registerContainers);

		NeoForge.EVENT_BUS.addListener((DataMapsUpdatedEvent event) -> {
			// Only block data map updates invalidate the wax table; updates for other registries
			// leave it untouched.
			if (Registries.BLOCK.equals(event.getRegistryKey())) WaxTable.invalidate();
		});
		NeoForge.EVENT_BUS.addListener(RedoxTickQueue::onServerTick);
		// Emptying the queue on stop keeps its entries from outliving the server that queued them.
		NeoForge.EVENT_BUS.addListener((ServerStoppedEvent event) -> RedoxTickQueue.clear());

		// The config screen and the upgrade tab are client GUI code, so they are set up only when
		// running on the client.
		if (dist == Dist.CLIENT) {
			ModConfigGui.register(container);
			ModUpgradeGui.init(modBus);
		}

		Constants.LOG.info("Sophisticated Redox loaded: 5 copper redox upgrades registered");
	}
}
