// Stand-in for Minecraft's DataComponentType: the key of one component.
package net.minecraft.core.component;

public class DataComponentType<T> {
}
