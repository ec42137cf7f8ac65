// Stand-in for Minecraft's Player: its overlay messages go to the client's Gui.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class Player extends LivingEntity {

	public Player(String name) {
		super(name);
	}

	public void sendOverlayMessage(Component message) {
		Minecraft.getInstance().gui.setOverlayMessage(message, false);
	}
}
