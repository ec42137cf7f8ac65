// Stand-in for Minecraft's MobEffect: its attribute modifiers, the sound when added, and the tick hooks.
package net.minecraft.world.effect;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

public class MobEffect {
	public final Map<Holder<Attribute>, AttributeModifier> attributeModifiers = new HashMap<>();
	private SoundEvent soundOnAdded;

	/**
	 * Category and color are dropped here; Minecraft keeps them for getCategory and getColor.
	 */
	protected MobEffect(MobEffectCategory category, int color) {
	}

	public MobEffect addAttributeModifier(Holder<Attribute> attribute, Identifier id, double amount, AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new AttributeModifier(id, amount, operation));
		return this;
	}

	public MobEffect withSoundOnAdded(SoundEvent sound) {
		soundOnAdded = sound;
		return this;
	}

	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return false;
	}

	public boolean applyEffectTick(ServerLevel level, LivingEntity entity, int amplifier) {
		return true;
	}

	public void onEffectStarted(LivingEntity entity, int amplifier) {
	}

	public void onEffectAdded(LivingEntity entity, int amplifier) {
		// Prints instead of playing the sound at the entity's position as Minecraft does.
		if (soundOnAdded != null) {
			soundOnAdded.play();
		}
	}
}
