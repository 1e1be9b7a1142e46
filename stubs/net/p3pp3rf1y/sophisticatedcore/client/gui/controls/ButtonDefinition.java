// Stand-in for Sophisticated Core's button definitions; not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import java.util.Map;

public class ButtonDefinition {
    /** A button with one state per value. */
    public static class Toggle<T> extends ButtonDefinition {
        private final Map<T, ToggleButton.StateData> stateData;

        public Toggle(Map<T, ToggleButton.StateData> stateData) {
            this.stateData = stateData;
        }

        public Map<T, ToggleButton.StateData> getStateData() {
            return stateData;
        }
    }
}
