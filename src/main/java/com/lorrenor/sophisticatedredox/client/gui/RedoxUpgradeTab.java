/*
 * Builds the settings tab for a redox upgrade. A row of up to three toggle buttons is laid out
 * left to right, and each button is added only when the container reports support for it. Each
 * button reads its state from the container and writes changes back through it, so the container
 * holds all the settings. A filter control sits lower down when any button exists, and at the
 * button row's height otherwise.
 */
package com.lorrenor.sophisticatedredox.client.gui;

import com.lorrenor.sophisticatedredox.upgrade.RedoxUpgradeContainer;

import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.UpgradeSettingsTab;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ToggleButton;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogicContainer;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogicControl;

/**
 * Upgrade settings tab: the level, dewax and shape-match buttons, each shown only
 * when the upgrade supports it, above the upgrade's filter.
 */
public class RedoxUpgradeTab extends UpgradeSettingsTab<RedoxUpgradeContainer> {
	/**
	 * Each added button advances x by this many pixels, so a skipped button leaves no gap.
	 */
	private static final int BUTTON_STEP = 18;
	private static final int BUTTON_ROW_OFFSET = 24;
	private static final int FILTER_BELOW_BUTTONS_OFFSET = 44;

	private final FilterLogicControl<FilterLogic, FilterLogicContainer<FilterLogic>> filterLogicControl;

	public RedoxUpgradeTab(RedoxUpgradeContainer container, Position position, StorageScreenBase<?> screen) {
		super(container, position, screen, container.getUpgradeStack().getHoverName(), Component.translatable(container.getUpgradeStack().getItem().getDescriptionId() + ".tooltip"));

		// Example: with steps and shape match supported but not dewax, the level button sits at
		// x+3 and the shape-match button at x+21.
		int buttonX = x + 3;
		int buttonY = y + BUTTON_ROW_OFFSET;
		int buttonCount = 0;
		if (container.supportsSteps()) {
			addHideableChild(new ToggleButton(new Position(buttonX, buttonY), RedoxButtons.level(), button -> container.cycleSteps(), container::getSteps));
			buttonX += BUTTON_STEP;
			buttonCount++;
		}
		if (container.supportsDewax()) {
			addHideableChild(new ToggleButton(new Position(buttonX, buttonY), RedoxButtons.dewax(), button -> container.setDewaxAllowed(!container.isDewaxAllowed()), container::isDewaxAllowed));
			buttonX += BUTTON_STEP;
			buttonCount++;
		}
		if (container.supportsShapeMatch()) {
			addHideableChild(new ToggleButton(new Position(buttonX, buttonY), RedoxButtons.shapeMatch(), button -> container.setShapeMatch(!container.isShapeMatch()), container::isShapeMatch));
			buttonCount++;
		}

		// With no buttons the filter takes the button row's place at y+24; otherwise it sits at
		// y+44.
		int filterY = buttonCount > 0 ? y + FILTER_BELOW_BUTTONS_OFFSET : y + BUTTON_ROW_OFFSET;

		filterLogicControl = addHideableChild(new FilterLogicControl.Basic(screen, new Position(x + 3, filterY), container.getFilterLogicContainer(), container.getFilterSlotsInRow()));
	}

	/**
	 * Moves the filter slots into view when the tab is shown.
	 */
	protected void moveSlotsToTab() {
		filterLogicControl.moveSlotsToView();
	}
}
