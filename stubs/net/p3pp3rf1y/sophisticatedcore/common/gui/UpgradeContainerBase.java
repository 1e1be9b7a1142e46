// Stand-in for Sophisticated Core's upgrade container. The client's and the server's each sit on
// their own copy of the upgrade stack; what the client sends is handed in-process to the server's
// container of the same id. Not shipped.
package net.p3pp3rf1y.sophisticatedcore.common.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.p3pp3rf1y.sophisticatedcore.upgrades.IUpgradeWrapper;

public abstract class UpgradeContainerBase<W extends IUpgradeWrapper, C extends UpgradeContainerBase<W, C>> {
    private static final Map<Integer, UpgradeContainerBase<?, ?>> SERVER_CONTAINERS = new ConcurrentHashMap<>();
    protected final List<Slot> slots = new ArrayList<>();
    protected final W upgradeWrapper;
    private final Player player;
    private final int containerId;
    private final UpgradeContainerType<W, C> type;

    protected UpgradeContainerBase(Player player, int containerId, W upgradeWrapper, UpgradeContainerType<W, C> type) {
        this.player = player;
        this.containerId = containerId;
        this.upgradeWrapper = upgradeWrapper;
        this.type = type;
        if (!player.isClientSide()) {
            SERVER_CONTAINERS.put(containerId, this);
        }
    }

    public UpgradeContainerType<W, C> getType() {
        return type;
    }

    public ItemStack getUpgradeStack() {
        return upgradeWrapper.getUpgradeStack();
    }

    protected <T> Supplier<T> supplyFromWrapper(Function<W, T> getter) {
        return () -> getter.apply(upgradeWrapper);
    }

    public void sendBooleanToServer(String key, boolean value) {
        sendDataToServer(() -> {
            CompoundTag data = new CompoundTag();
            data.putBoolean(key, value);
            return data;
        });
    }

    /** On the client, hands the data to the server's container; on the server, does nothing. */
    public void sendDataToServer(Supplier<CompoundTag> data) {
        if (player.isClientSide()) {
            SERVER_CONTAINERS.get(containerId).handlePacket(data.get());
        }
    }

    public abstract void handlePacket(CompoundTag data);
}
