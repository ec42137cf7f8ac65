// Stand-in for Minecraft's Mob; the stand-in client spawns it as a zombie.
package net.minecraft.world.entity;

public class Mob extends LivingEntity {

	public Mob(String name) {
		super(name);
	}
}
