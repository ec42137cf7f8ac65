// Stand-in for Fabric API's CreativeModeTabEvents: one event per tab; each listener adds items to the tab.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class CreativeModeTabEvents {
	private static final Map<ResourceKey<CreativeModeTab>, Event<Consumer<Consumer<Item>>>> EVENTS = new HashMap<>();

	public static Event<Consumer<Consumer<Item>>> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
		return EVENTS.computeIfAbsent(tab, key -> new Event<>());
	}
}
