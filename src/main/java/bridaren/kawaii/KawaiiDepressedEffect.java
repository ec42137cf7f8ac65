package bridaren.kawaii;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

/**
 * Its slowdown and sad sound are added in Kawaii. The client reads it for the rain and the
 * depressed post shader, and lovestruck clears it.
 */
public class KawaiiDepressedEffect extends MobEffect {

	protected KawaiiDepressedEffect() {
		// A harmful effect with a grey blue colour.
		super(MobEffectCategory.HARMFUL, 0x4A5A78);
	}
}
