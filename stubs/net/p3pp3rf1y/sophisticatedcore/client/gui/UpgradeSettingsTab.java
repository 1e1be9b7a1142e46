// Stand-in for Sophisticated Core's upgrade settings tab: its place and its children; nothing is drawn. Not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;

public abstract class UpgradeSettingsTab<C extends UpgradeContainerBase<?, ?>> {
    protected final C container;
    protected final int x;
    protected final int y;
    private final List<Object> hideableChildren = new ArrayList<>();

    protected UpgradeSettingsTab(C container, Position position, StorageScreenBase<?> screen, Component tabLabel, Component closedTooltip) {
        this.container = container;
        this.x = position.x();
        this.y = position.y();
    }

    protected <T> T addHideableChild(T child) {
        hideableChildren.add(child);
        return child;
    }

    public List<Object> getHideableChildren() {
        return hideableChildren;
    }

    /** The host's call when the player opens the tab. */
    public void open() {
        moveSlotsToTab();
    }

    protected abstract void moveSlotsToTab();
}
