// Stand-in for Fabric API's ClientTickEvents.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.multiplayer.ClientLevel;

public class ClientTickEvents {
	/**
	 * Fabric's listener isn't Consumer.
	 */
	public static final Event<Consumer<ClientLevel>> START_LEVEL_TICK = new Event<>();
}
