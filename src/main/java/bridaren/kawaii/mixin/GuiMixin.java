package bridaren.kawaii.mixin;

import bridaren.kawaii.KawaaiSendOverlay;
import bridaren.kawaii.KawaiiClient;

import net.minecraft.client.gui.Gui;
import net.minecraft.network.chat.Component;

import org.jspecify.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class GuiMixin {

	@Shadow
	private @Nullable Component overlayMessageString;

	@Shadow
	private int overlayMessageTime;

	/**
	 * Runs at TAIL, after vanilla has already stored the message and its timer, so the assignments
	 * here overwrite them.
	 */
	@Inject(method = "setOverlayMessage", at = @At("TAIL"), cancellable = true)
	private void kawaii$onOverlayMessage(Component string, boolean animate, CallbackInfo ci) {
		String text = string.getString();
		// With love messages off, a love message is blanked and its timer set to zero.
		if (!KawaiiClient.config.loveMessages.getRealValue() && text.contains(KawaaiSendOverlay.KawaiiMarker)) {
			overlayMessageString = Component.empty();
			overlayMessageTime = 0;
			ci.cancel();
			return;
		}
		// The marker is removed so it is not shown in the overlay text.
		text = text.replace(KawaaiSendOverlay.KawaiiMarker, "");
		overlayMessageString = Component.literal(text);
		System.out.println(text);
	}

}
