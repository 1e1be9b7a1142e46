// Stand-in for the game's Screen; nothing is drawn here. Not shipped.
package net.minecraft.client.gui.screens;

public class Screen {
}
