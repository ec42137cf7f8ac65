// Stand-in for Minecraft's HumanoidRenderState: what a humanoid is drawn with on its head.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.item.ItemStack;

public class HumanoidRenderState {
	public ItemStack headEquipment = ItemStack.EMPTY;
	public final ItemStackRenderState headItem = new ItemStackRenderState();
}
