// Stand-in for Sophisticated Core's button definition helpers; not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import java.util.Map;

public final class ButtonDefinitions {
    private ButtonDefinitions() {
    }

    public static <T> ButtonDefinition.Toggle<T> createToggleButtonDefinition(Map<T, ToggleButton.StateData> stateData) {
        return new ButtonDefinition.Toggle<>(stateData);
    }

    public static Map<Boolean, ToggleButton.StateData> getBooleanStateData(ToggleButton.StateData onState, ToggleButton.StateData offState) {
        return Map.of(true, onState, false, offState);
    }
}
