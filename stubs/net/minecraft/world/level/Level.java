// Stand-in for Minecraft's Level: the entities it lists, its side and its rain level.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Level {
	private final boolean isClientSide;
	protected float rainLevel;
	public final List<Entity> entities;

	public Level(boolean isClientSide, List<Entity> entities) {
		this.isClientSide = isClientSide;
		this.entities = entities;
	}

	public boolean isClientSide() {
		return isClientSide;
	}

	/**
	 * partialTick is ignored; Minecraft interpolates between the last and current rain level.
	 */
	public float getRainLevel(float partialTick) {
		return rainLevel;
	}

	public List<Player> players() {
		return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}

	public Player getPlayerByUUID(UUID uuid) {
		return players().stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
	}
}
