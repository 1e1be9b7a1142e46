// Stand-in for Sophisticated Core's toggle button: shows its current value's state; nothing is drawn. Not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui.controls;

import java.util.function.IntConsumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.TextureBlitData;

public class ToggleButton<T> {
    private final ButtonDefinition.Toggle<T> definition;
    private final IntConsumer onClick;
    private final Supplier<T> getState;

    public ToggleButton(Position position, ButtonDefinition.Toggle<T> definition, IntConsumer onClick, Supplier<T> getState) {
        this.definition = definition;
        this.onClick = onClick;
        this.getState = getState;
    }

    public StateData getStateData() {
        return definition.getStateData().get(getState.get());
    }

    /** A left click on the button. */
    public void click() {
        onClick.accept(0);
    }

    public record StateData(TextureBlitData texture, Component[] tooltip) {
    }
}
