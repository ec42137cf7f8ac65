package bridaren.kawaii;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Its speed boost is the modifier added in Kawaii. The client reads it for the chat filter and
 * the toast post shaders.
 */
public class KawaiiToastEffect extends MobEffect {

	protected KawaiiToastEffect() {
		// A beneficial effect with a toasted brown colour.
		super(MobEffectCategory.BENEFICIAL, 0xC8894A);
	}
}
