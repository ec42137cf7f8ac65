// Stand-in for Minecraft's HumanoidMobRenderer: fills the head of a humanoid's render state.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

public class HumanoidMobRenderer {

	/** Armor is drawn by the armor layer; anything else on the head is drawn as the head item. */
	public static void extractHumanoidRenderState(LivingEntity entity, HumanoidRenderState state, float partialTick, ItemModelResolver itemModelResolver) {
		ItemStack head = entity.getItemBySlot(EquipmentSlot.HEAD).copy();
		state.headEquipment = head;
		if (!head.isEmpty() && !HumanoidArmorLayer.shouldRender(head, EquipmentSlot.HEAD)) {
			itemModelResolver.getItemModel(head.get(DataComponents.ITEM_MODEL)).update(state.headItem, head, itemModelResolver, ItemDisplayContext.HEAD, (ClientLevel) entity.level(), entity, 0);
		}
	}
}
