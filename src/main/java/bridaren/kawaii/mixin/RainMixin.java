/*
 * Lets KawaiiRenderer.rain override the rain level: in a client-side level with a player present,
 * any nonzero value is returned from getRainLevel in place of the vanilla result.
 */
package bridaren.kawaii.mixin;

import bridaren.kawaii.KawaiiRenderer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Level.class)
public abstract class RainMixin {

	@Shadow
	@Final
	private boolean isClientSide;

	@Shadow
	protected float rainLevel;

	@Inject(at = @At("HEAD"), method = "getRainLevel", cancellable = true)
	private void getRainLevel(float partialTick, CallbackInfoReturnable<Float> cir) {
		if (isClientSide) {
			if (Minecraft.getInstance().player != null) {
				// Zero means no override. For example, a rain value of 0.5 makes getRainLevel
				// return 0.5 for every partialTick.
				if (KawaiiRenderer.rain != 0) {
					cir.setReturnValue(KawaiiRenderer.rain);
					cir.cancel();
				}
			}
		}
	}

}
