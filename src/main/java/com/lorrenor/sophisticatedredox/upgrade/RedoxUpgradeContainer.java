/*
 * Container for the upgrade's settings screen and its filter slots. Getters read straight from the
 * wrapper, and whether a control applies is decided by the upgrade item's capabilities. Each
 * setter changes the wrapper first and then sends the new value under a tag key. handlePacket
 * reads those keys, calls the same setters, and hands the rest to the filter container. Changing
 * dewax can lower the step count, so the steps value is sent again after it.
 */
package com.lorrenor.sophisticatedredox.upgrade;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerBase;
import net.p3pp3rf1y.sophisticatedcore.common.gui.UpgradeContainerType;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogicContainer;
import net.p3pp3rf1y.sophisticatedcore.util.NBTHelper;

/**
 * GUI container for shared Redox upgrade settings and filters.
 */
public class RedoxUpgradeContainer extends UpgradeContainerBase<RedoxUpgradeWrapper, RedoxUpgradeContainer> {
    /**
     * Tag keys shared by the sending methods and handlePacket; the two sides must use the same
     * strings or a setting stops syncing.
     */
    private static final String DATA_DEWAX_ALLOWED = "dewaxAllowed";
    private static final String DATA_SHAPE_MATCH = "shapeMatch";
    private static final String DATA_STEPS = "steps";
    private final FilterLogicContainer<FilterLogic> filterLogicContainer;

    public RedoxUpgradeContainer(Player player, int containerId, RedoxUpgradeWrapper wrapper,
                                 UpgradeContainerType<RedoxUpgradeWrapper, RedoxUpgradeContainer> type) {
        super(player, containerId, wrapper, type);

        // The filter container reaches the filter logic through a supplier on the wrapper and adds
        // its filter slots to this container's slot list through slots::add.
        filterLogicContainer = new FilterLogicContainer<>(supplyFromWrapper(RedoxUpgradeWrapper::getFilterLogic), this,
                slots::add);
    }

    public FilterLogicContainer<FilterLogic> getFilterLogicContainer() {
        return filterLogicContainer;
    }

    public int getFilterSlotsInRow() {
        return upgradeWrapper.getRedoxItem().getFilterSlotsInRow();
    }

    public boolean supportsDewax() {
        return upgradeWrapper.getRedoxItem().supportsDewax();
    }

    public boolean supportsShapeMatch() {
        return upgradeWrapper.getRedoxItem().supportsShapeMatch();
    }

    public boolean supportsSteps() {
        return upgradeWrapper.getRedoxItem().supportsSteps();
    }

    public boolean isDewaxAllowed() {
        return upgradeWrapper.isDewaxAllowed();
    }

    public void setDewaxAllowed(boolean dewaxAllowed) {
        upgradeWrapper.setDewaxAllowed(dewaxAllowed);
        sendBooleanToServer(DATA_DEWAX_ALLOWED, dewaxAllowed);
        // Turning dewax off can clamp the stored steps in the wrapper, so steps are resent as
        // well; for example, with a dewax maximum of 6, a plain maximum of 4 and steps at 6,
        // turning dewax off stores 4, and that 4 is sent.
        syncSteps();
    }

    public boolean isShapeMatch() {
        return upgradeWrapper.isShapeMatch();
    }

    public void setShapeMatch(boolean shapeMatch) {
        upgradeWrapper.setShapeMatch(shapeMatch);
        sendBooleanToServer(DATA_SHAPE_MATCH, shapeMatch);
    }

    public int getSteps() {
        return upgradeWrapper.getSteps();
    }

    public void cycleSteps() {
        upgradeWrapper.cycleSteps();
        // Only the resulting number is sent, not a cycle command, so the receiver sets the same
        // value instead of cycling a second time.
        syncSteps();
    }

    private void syncSteps() {
        int steps = upgradeWrapper.getSteps();
        // The count is read into a local before the lambda, so the packet carries the value as it
        // stood at this call.
        sendDataToServer(() -> NBTHelper.putInt(new CompoundTag(), DATA_STEPS, steps));
    }

    @Override
    public void handlePacket(CompoundTag data) {
        NBTHelper.getBoolean(data, DATA_DEWAX_ALLOWED).ifPresent(this::setDewaxAllowed);
        NBTHelper.getBoolean(data, DATA_SHAPE_MATCH).ifPresent(this::setShapeMatch);
        // Keys are checked one by one, so one packet can carry several settings; dewax is applied
        // before steps, so steps are clamped against the new dewax state.
        NBTHelper.getInt(data, DATA_STEPS).ifPresent(upgradeWrapper::setSteps);
        filterLogicContainer.handlePacket(data);
    }
}
