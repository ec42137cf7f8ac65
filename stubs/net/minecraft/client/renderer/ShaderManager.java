// Stand-in for Minecraft's ShaderManager: reads post chains from assets/<ns>/post_effect/<path>.json
// once, and again only after a resource reload.
package net.minecraft.client.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class ShaderManager {
	private final Map<Identifier, PostChain> chains = new HashMap<>();

	/** Null when the chain is missing, as in the game. */
	public PostChain getPostChain(Identifier id, Set<Identifier> allowedTargets) {
		return chains.computeIfAbsent(id, this::read);
	}

	public void clear() {
		chains.clear();
	}

	private PostChain read(Identifier id) {
		JsonObject json = ResourceManager.json("assets/" + id.namespace() + "/post_effect/" + id.path() + ".json");
		if (json == null) {
			return null;
		}
		List<PostPass> passes = new ArrayList<>();
		for (JsonElement pass : json.getAsJsonArray("passes")) {
			passes.add(new PostPass(Identifier.parse(pass.getAsJsonObject().get("fragment_shader").getAsString())));
		}
		return new PostChain(id, passes);
	}
}
