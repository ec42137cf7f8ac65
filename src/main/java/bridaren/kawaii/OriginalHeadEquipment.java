package bridaren.kawaii;

import net.minecraft.world.item.ItemStack;

/**
 * Added to HumanoidRenderState by HumanoidRenderStateMixin. It holds the helmet that the toast
 * replaces on the head.
 */
public interface OriginalHeadEquipment {
    public ItemStack getOriginalHeadEquipment();
    public void setOriginalHeadEquipment(ItemStack stack);
}
