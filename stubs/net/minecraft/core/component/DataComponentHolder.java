// Stand-in for Minecraft's DataComponentHolder: reads components from a map (items and entities).
package net.minecraft.core.component;

import java.util.Map;

public interface DataComponentHolder {

	Map<DataComponentType<?>, Object> components();

	@SuppressWarnings("unchecked")
	default <T> T get(DataComponentType<T> type) {
		return (T) components().get(type);
	}

	default <T> T getOrDefault(DataComponentType<T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}
}
