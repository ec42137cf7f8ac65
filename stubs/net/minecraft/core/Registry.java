// Stand-in for Minecraft's Registry: a map from ids to values, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
	public final Map<Identifier, T> entries = new LinkedHashMap<>();

	/**
	 * A repeated id silently replaces the old value, where the game's registry throws.
	 */
	public static <V, T extends V> T register(Registry<V> registry, Identifier id, T value) {
		registry.entries.put(id, value);
		return value;
	}

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		return register(registry, key.identifier(), value);
	}

	public static <T> Holder<T> registerForHolder(Registry<T> registry, Identifier id, T value) {
		return new Holder<>(register(registry, id, value));
	}

	public Identifier getKey(T value) {
		return entries.entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
	}
}
