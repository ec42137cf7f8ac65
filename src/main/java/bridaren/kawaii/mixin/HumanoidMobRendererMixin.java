/*
 * Runs after vanilla has filled a humanoid mob's render state. While the entity has the toast
 * effect, it replaces the head equipment and head item model with the toast and saves the real
 * helmet for HumanoidArmorLayerMixin to draw.
 */
package bridaren.kawaii.mixin;

import bridaren.kawaii.Kawaii;
import bridaren.kawaii.OriginalHeadEquipment;
import bridaren.kawaii.items.ModItems;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.entity.HumanoidMobRenderer;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.client.renderer.item.ItemModelResolver;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidMobRenderer.class)
public abstract class HumanoidMobRendererMixin<T extends Mob, S extends HumanoidRenderState, M extends HumanoidModel<S>> {

	@Inject(at = @At("TAIL"), method = "extractHumanoidRenderState")
	private static void extractHumanoidRenderState(LivingEntity entity, HumanoidRenderState renderState, float f,
			ItemModelResolver itemModelResolver, CallbackInfo ci) {
		// The real helmet is saved only when the toast overwrites headEquipment; otherwise vanilla
		// draws it. It is copied so later changes to the entity's stack do not affect this frame.
		ItemStack itemStack = entity.getItemBySlot(EquipmentSlot.HEAD);
		((OriginalHeadEquipment) renderState).setOriginalHeadEquipment(entity.hasEffect(Kawaii.KAWAII_TOAST_EFFECT)
				&& HumanoidArmorLayer.shouldRender(itemStack, EquipmentSlot.HEAD) ? itemStack.copy() : ItemStack.EMPTY);
		// headEquipment gets its own copy of the toast stack, so the state does not share the
		// item's default instance.
		if (entity.hasEffect(Kawaii.KAWAII_TOAST_EFFECT)) {
			renderState.headEquipment = ModItems.TOAST.getDefaultInstance().copy();
			ItemStack toast = ModItems.TOAST.getDefaultInstance();
			// The toast's ITEM_MODEL component selects the model; if the stack has none, headItem
			// keeps what vanilla set.
			Identifier identifier = toast.get(DataComponents.ITEM_MODEL);
			if (identifier != null) {
				// Rebuilds headItem for the HEAD display context with seed 0. entity.level() is
				// cast to ClientLevel because this runs during client rendering.
				itemModelResolver.getItemModel(identifier).update(renderState.headItem, toast, itemModelResolver,
						ItemDisplayContext.HEAD, (ClientLevel) entity.level(), entity,
						0);
			}
		}
	}

}
