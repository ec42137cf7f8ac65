// Stand-in for Minecraft's SubmitNodeCollector (the stand-in draws no geometry).
package net.minecraft.client.renderer;

public class SubmitNodeCollector {
}
