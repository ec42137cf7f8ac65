// Stand-in for Minecraft's GameRenderer: its resource pool.
package net.minecraft.client.renderer;

public class GameRenderer {
	public final CrossFrameResourcePool resourcePool = new CrossFrameResourcePool();
}
