// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {

	public ClientLevel(List<Entity> entities) {
		super(true, entities);
	}
}
