// Stand-in for Minecraft's CrossFrameResourcePool (the stand-in allocates no GPU resources).
package net.minecraft.client.renderer;

public class CrossFrameResourcePool {
}
