package bridaren.kawaii.items;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.level.Level;

/**
 * Hands the eaten stack to its item's onEat, so BombonItem decides what eating a box does.
 */
public class BonbomConsumeEffect implements ConsumeEffect {

	@Override
	public boolean apply(Level level, ItemStack stack, LivingEntity entity) {
		return stack.getItem() instanceof FlowstarItem item && item.onEat(entity, level, stack);
	}
}
