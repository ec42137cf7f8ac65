// Stand-in for Minecraft's HumanoidArmorLayer: "draws" each armor piece by printing it.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class HumanoidArmorLayer<S extends HumanoidRenderState> {

	public void submit(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight, S renderState, float yRot, float xRot) {
		renderArmorPiece(poseStack, submitNodeCollector, renderState.headEquipment, EquipmentSlot.HEAD, packedLight, renderState);
	}

	private void renderArmorPiece(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, ItemStack stack, EquipmentSlot slot, int packedLight, S renderState) {
		if (shouldRender(stack, slot)) {
			System.out.println("  armor " + slot + ": " + stack);
		}
	}

	/**
	 * The component holds the bare slot here, where the game reads the slot from an Equippable
	 * record that also needs an asset id.
	 */
	public static boolean shouldRender(ItemStack stack, EquipmentSlot slot) {
		return stack.get(DataComponents.EQUIPPABLE) == slot;
	}
}
