/*
 * Before the armor layer submits its pieces, draws one more head piece from the stack saved on the
 * render state, so that a helmet replaced by the toast is still rendered.
 */
package bridaren.kawaii.mixin;

import bridaren.kawaii.OriginalHeadEquipment;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.layers.HumanoidArmorLayer;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HumanoidArmorLayer.class)
public abstract class HumanoidArmorLayerMixin<S extends HumanoidRenderState> {

	@Shadow
	protected abstract void renderArmorPiece(PoseStack poseStack, SubmitNodeCollector submitNodeCollector,
			ItemStack itemStack, EquipmentSlot armorSlot, int packedLight, S humanoidRenderState);

	/**
	 * HumanoidMobRendererMixin saves a copy of the helmet here only while the toast effect is
	 * active, and ItemStack.EMPTY otherwise. The cast works because HumanoidRenderStateMixin adds
	 * the OriginalHeadEquipment interface to every HumanoidRenderState.
	 */
	@Inject(at = @At("HEAD"), method = "submit")
	private void addOriginalHeadEquipment(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int packedLight,
			S humanoidRenderState, float f, float g, CallbackInfo ci) {
		renderArmorPiece(poseStack, submitNodeCollector, ((OriginalHeadEquipment) humanoidRenderState).getOriginalHeadEquipment(),
				EquipmentSlot.HEAD, packedLight, humanoidRenderState);
	}

}
