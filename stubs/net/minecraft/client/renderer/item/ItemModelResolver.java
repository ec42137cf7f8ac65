// Stand-in for Minecraft's ItemModelResolver: reads assets/<ns>/items/<path>.json.
package net.minecraft.client.renderer.item;

import com.google.gson.JsonObject;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManager;

public class ItemModelResolver {

	/**
	 * Rereads the file on every call, and a missing file gives "missing".
	 */
	public ItemModel getItemModel(Identifier id) {
		JsonObject json = ResourceManager.json("assets/" + id.namespace() + "/items/" + id.path() + ".json");
		return new ItemModel(json == null ? "missing" : json.getAsJsonObject("model").get("model").getAsString());
	}
}
