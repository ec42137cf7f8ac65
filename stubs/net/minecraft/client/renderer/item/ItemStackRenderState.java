// Stand-in for Minecraft's ItemStackRenderState: the model an item is drawn with, null for none.
package net.minecraft.client.renderer.item;

public class ItemStackRenderState {
	public String model;
}
