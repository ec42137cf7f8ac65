// Stand-in for Minecraft's ResourceKey: the id of an entry in a registry.
package net.minecraft.resources;

import net.minecraft.core.Registry;

public record ResourceKey<T>(Identifier identifier) {

	public static <T> ResourceKey<T> create(ResourceKey<? extends Registry<T>> registry, Identifier id) {
		return new ResourceKey<>(id);
	}
}
