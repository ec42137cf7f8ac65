// Stand-in for Minecraft's ClientPacketListener: the client's player list.
package net.minecraft.client.multiplayer;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ClientPacketListener {
	/**
	 * Filled directly by callers, not from server packets.
	 */
	public final Map<UUID, PlayerInfo> playerInfos = new LinkedHashMap<>();

	public Collection<UUID> getOnlinePlayerIds() {
		return playerInfos.keySet();
	}

	public PlayerInfo getPlayerInfo(UUID id) {
		return playerInfos.get(id);
	}
}
