// Stand-in for Minecraft's Gui: holds the overlay message and how long it shows.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Gui {
	private Component overlayMessageString;
	private int overlayMessageTime;

	public void setOverlayMessage(Component message, boolean animateColor) {
		overlayMessageString = message;
		overlayMessageTime = 60;
	}
}
