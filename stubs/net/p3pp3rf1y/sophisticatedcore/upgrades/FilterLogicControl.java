// Stand-in for Sophisticated Core's filter control on a settings tab: lays the filter slots out; nothing is drawn. Not shipped.
package net.p3pp3rf1y.sophisticatedcore.upgrades;

import java.util.List;

import net.p3pp3rf1y.sophisticatedcore.client.gui.StorageScreenBase;
import net.p3pp3rf1y.sophisticatedcore.client.gui.utils.Position;

public class FilterLogicControl<L extends FilterLogic, C extends FilterLogicContainer<L>> {
    private static final int SLOT_SIZE = 18;
    private final Position position;
    private final C container;
    private final int slotsInRow;

    public FilterLogicControl(StorageScreenBase<?> screen, Position position, C container, int slotsInRow) {
        this.position = position;
        this.container = container;
        this.slotsInRow = slotsInRow;
    }

    /** Puts the filter slots in rows of slotsInRow from the control's position. */
    public void moveSlotsToView() {
        List<FilterLogicContainer<L>.FilterSlot> slots = container.getFilterSlots();
        for (int i = 0; i < slots.size(); i++) {
            slots.get(i).x = position.x() + i % slotsInRow * SLOT_SIZE;
            slots.get(i).y = position.y() + i / slotsInRow * SLOT_SIZE;
        }
    }

    public static class Basic extends FilterLogicControl<FilterLogic, FilterLogicContainer<FilterLogic>> {
        public Basic(StorageScreenBase<?> screen, Position position, FilterLogicContainer<FilterLogic> container, int slotsInRow) {
            super(screen, position, container, slotsInRow);
        }
    }
}
