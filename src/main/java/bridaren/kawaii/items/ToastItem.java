package bridaren.kawaii.items;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

/**
 * Eating it applies the toast effect from ModItems.TOAST_EFFECT, and holding it starts the
 * client's toast shaders.
 */
public class ToastItem extends FlowstarItem {

	public ToastItem(Item.Properties properties, Identifier id) {
		super(properties, id);
	}
}
