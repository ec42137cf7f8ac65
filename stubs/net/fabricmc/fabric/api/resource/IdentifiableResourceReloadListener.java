// Stand-in for Fabric API's IdentifiableResourceReloadListener.
package net.fabricmc.fabric.api.resource;

import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.PreparableReloadListener;

public interface IdentifiableResourceReloadListener extends PreparableReloadListener {

	/**
	 * Fabric's also declares getFabricDependencies.
	 */
	Identifier getFabricId();
}
