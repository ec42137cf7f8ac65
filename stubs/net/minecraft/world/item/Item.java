// Stand-in for Minecraft's Item: default components from its properties, name from the lang file, use.
package net.minecraft.world.item;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public class Item {
	final Map<DataComponentType<?>, Object> components;

	public Item(Properties properties) {
		components = properties.components;
	}

	public ItemStack getDefaultInstance() {
		return new ItemStack(this, 1);
	}

	public Component getName(ItemStack stack) {
		Identifier id = BuiltInRegistries.ITEM.getKey(this);
		// Minecraft returns a translatable component; this reads en_us.json on each call and falls
		// back to the key itself.
		String key = "item." + id.namespace() + "." + id.path();
		JsonObject lang = ResourceManager.json("assets/" + id.namespace() + "/lang/en_us.json");
		return Component.literal(lang != null && lang.has(key) ? lang.get(key).getAsString() : key);
	}

	public void appendHoverText(ItemStack stack, TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
	}

	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		Consumable consumable = stack.get(DataComponents.CONSUMABLE);
		return consumable != null ? consumable.startConsuming(player, stack, hand) : InteractionResult.PASS;
	}

	public interface TooltipContext {
	}

	public static class Properties {
		public final Map<DataComponentType<?>, Object> components = new HashMap<>();

		public Properties setId(ResourceKey<Item> key) {
			// Only the model is set from the key; Minecraft also derives the item's name and
			// translation key from it.
			components.put(DataComponents.ITEM_MODEL, key.identifier());
			return this;
		}

		public Properties food(FoodProperties food, Consumable consumable) {
			components.put(DataComponents.FOOD, food);
			components.put(DataComponents.CONSUMABLE, consumable);
			return this;
		}
	}
}
