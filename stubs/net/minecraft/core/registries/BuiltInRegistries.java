// Stand-in for Minecraft's BuiltInRegistries, with the one vanilla item the stand-in game has.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final Registry<MobEffect> MOB_EFFECT = new Registry<>();
	public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
	public static final Registry<Item> ITEM = new Registry<>();

	static {
		// The helmet carries only the equippable component, where the game's also has armor,
		// durability and other components.
		Identifier helmet = Identifier.withDefaultNamespace("iron_helmet");
		Item.Properties properties = new Item.Properties().setId(ResourceKey.create(Registries.ITEM, helmet));
		properties.components.put(DataComponents.EQUIPPABLE, EquipmentSlot.HEAD);
		Registry.register(ITEM, helmet, new Item(properties));
	}
}
