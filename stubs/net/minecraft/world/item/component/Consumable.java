// Stand-in for Minecraft's Consumable component: starts eating and, when eaten, applies its effects.
package net.minecraft.world.item.component;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

public class Consumable {
	private final List<ConsumeEffect> onConsumeEffects;

	private Consumable(List<ConsumeEffect> onConsumeEffects) {
		this.onConsumeEffects = onConsumeEffects;
	}

	/** The stand-in's players are never hungry, so only always-edible food can be eaten. */
	public InteractionResult startConsuming(Player player, ItemStack stack, InteractionHand hand) {
		FoodProperties food = stack.get(DataComponents.FOOD);
		return food != null && !food.canAlwaysEat() ? InteractionResult.FAIL : InteractionResult.CONSUME;
	}

	/**
	 * Unlike Minecraft, no sound plays, nutrition is not added and the stack shrinks even in
	 * creative mode.
	 */
	public ItemStack onConsume(Level level, LivingEntity entity, ItemStack stack) {
		for (ConsumeEffect effect : onConsumeEffects) {
			effect.apply(level, stack, entity);
		}
		stack.shrink(1);
		return stack;
	}

	public static class Builder {
		private final List<ConsumeEffect> onConsumeEffects = new ArrayList<>();

		public Builder onConsume(ConsumeEffect effect) {
			onConsumeEffects.add(effect);
			return this;
		}

		public Consumable build() {
			return new Consumable(onConsumeEffects);
		}
	}
}
