/*
 * Creates and registers the toast and bombon items when the class is first loaded, and adds the
 * toast and the plain bombon box to the Food & Drinks creative tab.
 */
package bridaren.kawaii.items;

import bridaren.kawaii.Kawaii;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;

public class ModItems {


	/**
	 * Eating toast keeps the default food consume behaviour and always applies the mod's toast
	 * effect, with chance 1.0, for 6000 ticks (five minutes at 20 ticks per second) at amplifier
	 * 0, with particles hidden and the icon shown.
	 */
	public static final Consumable TOAST_EFFECT = Consumables.defaultFood()
								.onConsume(new ApplyStatusEffectsConsumeEffect(
									new MobEffectInstance(Kawaii.KAWAII_TOAST_EFFECT, 6000, 0, false, false, true),
									1.0F
								))
								.build();

	public static final FoodProperties FOOD_COMPONENT = new FoodProperties.Builder()
				.alwaysEdible().nutrition(5).build();

	/**
	 * Each item registers itself while the static initializers run, so its registry entry exists
	 * as soon as this class is loaded.
	 */
	public static final Item TOAST = new ToastItem(new Item.Properties()
			.food(FOOD_COMPONENT, TOAST_EFFECT), Identifier.fromNamespaceAndPath(Kawaii.MOD_ID, "toast")).register();
	public static final Item BOMBON = new BombonItem(new Item.Properties(), Identifier.fromNamespaceAndPath(Kawaii.MOD_ID, "bombon_box")).register();
	public static final Item SIGNED_BOMBON = new BombonItem(new Item.Properties(), Identifier.fromNamespaceAndPath(Kawaii.MOD_ID, "signed_bombon_box")).register();

	public static void initialize() {
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS).register((creativeTab) -> {
			creativeTab.accept(TOAST);
		});
		CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.FOOD_AND_DRINKS).register((creativeTab) -> {
			creativeTab.accept(BOMBON);
		});
	}
}
