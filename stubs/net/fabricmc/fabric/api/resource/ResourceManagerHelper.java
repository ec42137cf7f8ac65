// Stand-in for Fabric API's ResourceManagerHelper: the reload listeners of each pack type.
package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.packs.PackType;

public class ResourceManagerHelper {
	private static final Map<PackType, ResourceManagerHelper> HELPERS = new EnumMap<>(PackType.class);
	public final List<IdentifiableResourceReloadListener> listeners = new ArrayList<>();

	public static ResourceManagerHelper get(PackType type) {
		return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
	}

	public void registerReloadListener(IdentifiableResourceReloadListener listener) {
		// Kept in call order; Fabric also sorts listeners by dependencies.
		listeners.add(listener);
	}
}
