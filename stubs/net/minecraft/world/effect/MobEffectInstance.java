// Stand-in for Minecraft's MobEffectInstance: an effect with its remaining ticks.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
	public final Holder<MobEffect> effect;
	public int duration;
	public final int amplifier;

	public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public int getDuration() {
		return duration;
	}

	/** The longer duration wins. */
	public boolean update(MobEffectInstance other) {
		if (other.duration <= duration) {
			return false;
		}
		duration = other.duration;
		return true;
	}
}
