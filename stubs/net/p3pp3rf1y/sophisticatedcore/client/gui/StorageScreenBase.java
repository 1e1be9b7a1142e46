// Stand-in for Sophisticated Core's storage screen; nothing is drawn here. Not shipped.
package net.p3pp3rf1y.sophisticatedcore.client.gui;

import net.minecraft.client.gui.screens.Screen;

public class StorageScreenBase<S> extends Screen {
}
