// Stand-in for Fabric API's LevelRenderEvents, fired in this order each frame.
package net.fabricmc.fabric.api.client.rendering.v1.level;

import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.multiplayer.ClientLevel;

public class LevelRenderEvents {
	public static final Event<Consumer<ClientLevel>> START_MAIN = new Event<>();
	public static final Event<Consumer<ClientLevel>> BEFORE_TRANSLUCENT_TERRAIN = new Event<>();
	public static final Event<Consumer<ClientLevel>> END_MAIN = new Event<>();
}
