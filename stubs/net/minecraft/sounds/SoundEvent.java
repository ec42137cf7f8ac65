// Stand-in for Minecraft's SoundEvent: a sound id, played by printing the file sounds.json maps it to.
package net.minecraft.sounds;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public record SoundEvent(Identifier location) {

	public static SoundEvent createVariableRangeEvent(Identifier location) {
		return new SoundEvent(location);
	}

	/**
	 * Not in Minecraft's SoundEvent: prints the first sounds.json entry's file instead of playing
	 * a sound.
	 */
	public void play() {
		JsonObject sounds = ResourceManager.json("assets/" + location.namespace() + "/sounds.json");
		String file = "missing";
		if (sounds != null && sounds.has(location.path())) {
			Identifier sound = Identifier.parse(sounds.getAsJsonObject(location.path()).getAsJsonArray("sounds").get(0).getAsString());
			String path = "assets/" + sound.namespace() + "/sounds/" + sound.path() + ".ogg";
			file = SoundEvent.class.getClassLoader().getResource(path) != null ? path : path + " (missing)";
		}
		System.out.println("sound " + location + ": " + file);
	}
}
