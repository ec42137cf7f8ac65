// Stand-in for Fabric Loader's FabricLoader: the game directory set by the launcher.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public Path gameDir = Path.of("run");

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public Path getConfigDir() {
		return gameDir.resolve("config");
	}
}
