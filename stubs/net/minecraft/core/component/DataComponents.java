// Stand-in for Minecraft's DataComponents: the components the mod and the stand-in use.
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.CustomData;

public class DataComponents {
	public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>();
	public static final DataComponentType<Identifier> ITEM_MODEL = new DataComponentType<>();
	public static final DataComponentType<FoodProperties> FOOD = new DataComponentType<>();
	public static final DataComponentType<Consumable> CONSUMABLE = new DataComponentType<>();
	/**
	 * Holds the slot itself, unlike the game, where this component is an Equippable record.
	 */
	public static final DataComponentType<EquipmentSlot> EQUIPPABLE = new DataComponentType<>();
}
