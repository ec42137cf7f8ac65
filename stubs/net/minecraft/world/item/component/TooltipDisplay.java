// Stand-in for Minecraft's TooltipDisplay component.
package net.minecraft.world.item.component;

public class TooltipDisplay {
}
