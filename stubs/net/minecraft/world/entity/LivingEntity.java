// Stand-in for Minecraft's LivingEntity: active effects that tick down, movement speed, hand and head slots.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
	public final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, ItemStack> slots = new EnumMap<>(EquipmentSlot.class);

	public LivingEntity(String name) {
		super(name);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public boolean addEffect(MobEffectInstance instance) {
		MobEffectInstance active = activeEffects.get(instance.effect);
		if (active != null) {
			return active.update(instance);
		}
		activeEffects.put(instance.effect, instance);
		instance.effect.value().onEffectAdded(this, instance.amplifier);
		instance.effect.value().onEffectStarted(this, instance.amplifier);
		return true;
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		return activeEffects.remove(effect) != null;
	}

	/** One game tick of the effects; a copy is walked because an effect may remove another. */
	public void tickEffects(ServerLevel level) {
		for (MobEffectInstance instance : new ArrayList<>(activeEffects.values())) {
			if (activeEffects.get(instance.effect) != instance) {
				continue;
			}
			MobEffect effect = instance.effect.value();
			if (effect.shouldApplyEffectTickThisTick(instance.duration, instance.amplifier)) {
				// The boolean result is ignored here; in Minecraft a false result ends the effect
				// at once.
				effect.applyEffectTick(level, this, instance.amplifier);
			}
			// A duration of -1, which Minecraft treats as infinite, is removed here on the first
			// tick.
			if (--instance.duration <= 0) {
				activeEffects.remove(instance.effect, instance);
			}
		}
	}

	public double getSpeed() {
		double speed = Attributes.MOVEMENT_SPEED.value().defaultValue();
		for (Holder<MobEffect> effect : activeEffects.keySet()) {
			AttributeModifier modifier = effect.value().attributeModifiers.get(Attributes.MOVEMENT_SPEED);
			if (modifier != null) {
				speed *= 1 + modifier.amount();
			}
		}
		return speed;
	}

	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slots.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		slots.put(slot, stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(EquipmentSlot.MAINHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(EquipmentSlot.MAINHAND, stack);
	}

	public boolean isHolding(Item item) {
		return getItemBySlot(EquipmentSlot.MAINHAND).getItem() == item;
	}
}
