// Stand-in for Fabric API's ServerTickEvents.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.level.ServerLevel;

public class ServerTickEvents {
	public static final Event<StartLevelTick> START_LEVEL_TICK = new Event<>();

	public interface StartLevelTick {
		void onStartTick(ServerLevel level);
	}
}
