package bridaren.kawaii;

import net.minecraft.world.item.ItemStack;

/**
 * Implementers must provide both methods under exactly these names, spelling included.
 */
public interface OriginalHeadEquipment {
    public ItemStack getOriginalHeadEquipement();
    public void setOriginalHeadEquipment(ItemStack stack);
}
