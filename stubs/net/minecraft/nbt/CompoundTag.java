// Stand-in for Minecraft's CompoundTag: named tags.
package net.minecraft.nbt;

import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;

public class CompoundTag implements Tag {
	public final Map<String, Tag> tags = new TreeMap<>();

	public Optional<String> getString(String key) {
		return tags.get(key) instanceof StringTag string ? Optional.of(string.value()) : Optional.empty();
	}

	public String getStringOr(String key, String fallback) {
		return getString(key).orElse(fallback);
	}

	public void putString(String key, String value) {
		tags.put(key, new StringTag(value));
	}

	/**
	 * Shallow: nested tags are shared, whereas the game's copy also copies every nested tag.
	 */
	public CompoundTag copy() {
		CompoundTag copy = new CompoundTag();
		copy.tags.putAll(tags);
		return copy;
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
