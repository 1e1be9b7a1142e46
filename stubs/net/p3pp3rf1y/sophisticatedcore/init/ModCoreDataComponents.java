// Stand-in for Sophisticated Core's data components; not shipped.
package net.p3pp3rf1y.sophisticatedcore.init;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.p3pp3rf1y.sophisticatedcore.upgrades.FilterLogic;

public final class ModCoreDataComponents {
    public static final DataComponentType<Boolean> ENABLED = DataComponentType.<Boolean>builder()
            .persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL).build();
    /**
     * This component has no codec, so filter attributes are never saved or synced.
     */
    public static final DataComponentType<FilterLogic.Attributes> FILTER_ATTRIBUTES = DataComponentType.<FilterLogic.Attributes>builder().build();

    private ModCoreDataComponents() {
    }
}
