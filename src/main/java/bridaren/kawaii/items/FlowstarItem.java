package bridaren.kawaii.items;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class FlowstarItem extends Item {

	Identifier id;

	public FlowstarItem(Properties properties, Identifier id) {
		// The item key must be set on the properties before the Item constructor runs. register()
		// uses the same key.
		super(properties.setId(ResourceKey.create(Registries.ITEM, id)));
		this.id = id;
	}
	
	/**
	 * Returns this so creation and registration can be chained in one static initializer.
	 */
	public FlowstarItem register(){
		Registry.register(BuiltInRegistries.ITEM, ResourceKey.create(Registries.ITEM, id), this);
		return this;
	}

	/**
	 * Called through BonbomConsumeEffect when a stack of this item is eaten. Returns whether it
	 * did anything; by default it does nothing.
	 */
	public boolean onEat(LivingEntity user, Level level, ItemStack stack) {
		return false;
	}

}
