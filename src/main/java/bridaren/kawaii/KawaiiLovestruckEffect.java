/*
 * Lovestruck mob effect that acts on every tick while active, clearing depression and keeping
 * toast going.
 */
package bridaren.kawaii;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class KawaiiLovestruckEffect extends MobEffect {

	protected KawaiiLovestruckEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF66EE);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public void onEffectStarted(LivingEntity mob, int amplifier) {}

	@Override
	public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
		// Try removing depression effects
		if (entity.hasEffect(Kawaii.KAWAII_DEPRESSION_EFFECT))
			entity.removeEffect(Kawaii.KAWAII_DEPRESSION_EFFECT);

		// A toast effect below 30 ticks is updated with a 30-tick instance, so toast runs for as
		// long as lovestruck keeps being reapplied.
		if (entity.hasEffect(Kawaii.KAWAII_TOAST_EFFECT) && entity.getEffect(Kawaii.KAWAII_TOAST_EFFECT).getDuration() < 30)
			entity.getEffect(Kawaii.KAWAII_TOAST_EFFECT).update(new MobEffectInstance(Kawaii.KAWAII_TOAST_EFFECT, 30, 0,false,false,true));

		return super.applyEffectTick(level, entity, amplifier);
	}
}
