// Stand-in for NeoForge's bundled config screen; nothing is drawn here. Not shipped.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        this.mod = mod;
        this.parent = parent;
    }

    public ModContainer getMod() {
        return mod;
    }

    public Screen getParent() {
        return parent;
    }
}
