// Stand-in for Minecraft's Entity: name, UUID, position, view direction, crouching, components and randomness.
package net.minecraft.world.entity;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity implements DataComponentHolder {
	private final String name;
	private final UUID uuid;
	private final Map<DataComponentType<?>, Object> components = new HashMap<>();
	private final RandomSource random = new RandomSource();
	public Vec3 position = new Vec3(0, 0, 0);
	public float yRot;
	public float xRot;
	public boolean crouching;

	public Entity(String name) {
		this.name = name;
		// Any entity gets the offline-player UUID of its name, so equal names share one UUID;
		// Minecraft gives other entities random UUIDs.
		this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	@Override
	public Map<DataComponentType<?>, Object> components() {
		return components;
	}

	public <T> void setComponent(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	public UUID getUUID() {
		return uuid;
	}

	public String getStringUUID() {
		return uuid.toString();
	}

	public String getPlainTextName() {
		return name;
	}

	public RandomSource getRandom() {
		return random;
	}

	public boolean isCrouching() {
		return crouching;
	}

	/** Only client code asks, so this is the client's level. */
	public Level level() {
		return Minecraft.getInstance().level;
	}

	public Vec3 position() {
		return position;
	}

	public double distanceToSqr(Entity other) {
		Vec3 d = position.subtract(other.position);
		return d.dot(d);
	}

	/**
	 * partialTick is ignored here; Minecraft uses it to interpolate the rotation.
	 */
	public Vec3 getViewVector(float partialTick) {
		double pitch = Math.toRadians(xRot);
		double yaw = Math.toRadians(-yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
