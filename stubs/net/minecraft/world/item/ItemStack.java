// Stand-in for Minecraft's ItemStack: an item, a count and the item's components with this stack's changes.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentHolder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;

public final class ItemStack implements DataComponentHolder {
	public static final ItemStack EMPTY = new ItemStack(null, 0);
	private final Item item;
	private int count;
	private final Map<DataComponentType<?>, Object> components;

	public ItemStack(Item item, int count) {
		this.item = item;
		this.count = count;
		this.components = item == null ? new HashMap<>() : new HashMap<>(item.components);
	}

	@Override
	public Map<DataComponentType<?>, Object> components() {
		return components;
	}

	public <T> void set(DataComponentType<T> type, T value) {
		components.put(type, value);
	}

	public boolean isEmpty() {
		return item == null || count <= 0;
	}

	public Item getItem() {
		// Empty stacks give null here; Minecraft returns the air item.
		return isEmpty() ? null : item;
	}

	public void shrink(int amount) {
		count -= amount;
	}

	public ItemStack copy() {
		// An empty stack copies to a fresh stack here, not to EMPTY as in Minecraft.
		ItemStack copy = new ItemStack(item, count);
		copy.components.putAll(components);
		return copy;
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : count + " " + BuiltInRegistries.ITEM.getKey(item);
	}
}
