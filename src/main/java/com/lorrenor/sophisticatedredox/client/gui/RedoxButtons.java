package com.lorrenor.sophisticatedredox.client.gui;

import java.util.Map;

import com.lorrenor.sophisticatedredox.Constants;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinition;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ButtonDefinitions;
import net.p3pp3rf1y.sophisticatedcore.client.gui.controls.ToggleButton;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Dimension;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.TextureBlitData;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.UV;

/**
 * Toggle button definitions backed by {@link #ICONS}. Each button has one state per
 * setting value, and clicking cycles to the next.
 */
public final class RedoxButtons {
	private static final Identifier ICONS = Identifier.fromNamespaceAndPath(Constants.MOD_ID, "textures/gui/redox_icons.png");
	private static final Position ICON_OFFSET = new Position(1, 1);

	private RedoxButtons() {
	}

	/**
	 * Keys 1 to 4 match the config range for steps; a step value outside 1 to 4 has no icon state.
	 */
	public static ButtonDefinition.Toggle<Integer> level() {
		return ButtonDefinitions.createToggleButtonDefinition(Map.of(
			1, state(new UV(0, 0), "level.1"),
			2, state(new UV(16, 0), "level.2"),
			3, state(new UV(32, 0), "level.3"),
			4, state(new UV(48, 0), "level.4")
		));
	}

	/**
	 * Shown as the current state: whether the upgrade is allowed to strip wax.
	 */
	public static ButtonDefinition.Toggle<Boolean> dewax() {
		return ButtonDefinitions.createToggleButtonDefinition(ButtonDefinitions.getBooleanStateData(
			state(new UV(0, 16), "dewax.on"),
			state(new UV(16, 16), "dewax.off")));
	}

	/**
	 * Shown as the current state: whether shape matching is on.
	 */
	public static ButtonDefinition.Toggle<Boolean> shapeMatch() {
		return ButtonDefinitions.createToggleButtonDefinition(ButtonDefinitions.getBooleanStateData(
			state(new UV(32, 16), "shape_match.on"),
			state(new UV(48, 16), "shape_match.off")));
	}

	/**
	 * Tooltip keys resolve to "gui.sophisticated_redox.button.<key>", e.g. "level.3" becomes
	 * "gui.sophisticated_redox.button.level.3".
	 */
	private static ToggleButton.StateData state(UV uv, String tooltipKey) {
		return new ToggleButton.StateData(
			new TextureBlitData(ICONS, ICON_OFFSET, Dimension.SQUARE_256, uv, Dimension.SQUARE_16),
			new Component[]{
				Component.translatable("gui.sophisticated_redox.button." + tooltipKey)
			});
	}
}
