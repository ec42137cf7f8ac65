/*
 * Extends FlowstarItem with its own FlowstarDataComponent, which uses NBT ops, for items that
 * carry persistent named fields.
 */
package bridaren.kawaii.items;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class FlowstarDataItem extends FlowstarItem {

	FlowstarDataComponent data = new FlowstarDataComponent();

	public FlowstarDataItem(Item.Properties properties, Identifier id) {
		super(properties, id);
	}

	public void registerConsistentString(){
	}

}
