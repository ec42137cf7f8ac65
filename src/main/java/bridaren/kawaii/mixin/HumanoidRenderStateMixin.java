/*
 * Adds a saved head-equipment stack to every HumanoidRenderState through the OriginalHeadEquipment
 * interface. The mob renderer mixin writes it and the armor layer mixin reads it.
 */
package bridaren.kawaii.mixin;

import bridaren.kawaii.OriginalHeadEquipment;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(HumanoidRenderState.class)
public class HumanoidRenderStateMixin implements OriginalHeadEquipment {

	/**
	 * Starts as EMPTY, so a state whose setter was never called returns an empty stack rather than
	 * null.
	 */
	private ItemStack originalHeadEquipment = ItemStack.EMPTY;

	@Override
	public ItemStack getOriginalHeadEquipment() {
		return originalHeadEquipment;
	}

	@Override
	public void setOriginalHeadEquipment(ItemStack newStack) {
		originalHeadEquipment = newStack;
	}

}
