/*
 * Defines the bombon box, an always-edible food that players sign by crouching and then give away.
 * Signing stores signed_by_uuid and player_name in the stack's custom data. getName and the
 * tooltip read that data back and label the box from the viewer's side. Eating calls onEat, which
 * compares signer and eater. Eating someone else's box stores that signer as the eater's crush in
 * the player's own custom data, notifies the signer and may cure depression. Eating an unsigned or
 * self-signed box can add depression instead.
 */
package bridaren.kawaii.items;

import bridaren.kawaii.KawaaiSendOverlay;
import bridaren.kawaii.Kawaii;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public final class BombonItem extends FlowstarItem {
    /**
     * Default food consumable with BonbomConsumeEffect attached. The food properties give 3
     * nutrition and allow eating on a full hunger bar.
     */
    public static final Consumable BOMBON_CONSUMABLE_COMPONENT = Consumables.defaultFood()
            .onConsume(new BonbomConsumeEffect()).build();
    public static final FoodProperties BOMBON_FOOD_COMPONENT =new FoodProperties.Builder().alwaysEdible().nutrition(3).build();


    public BombonItem(Item.Properties properties, Identifier id) {
        // Attaching both components here gives the item's stacks the CONSUMABLE component that use
        // reads when not crouching.
        super(properties.food(BOMBON_FOOD_COMPONENT, BOMBON_CONSUMABLE_COMPONENT), id);
    }

    @Override
    public Component getName(ItemStack itemStack) {
        // A stack without custom data reads as an empty tag, so player_name falls back to Nan,
        // which marks an unsigned box throughout this class.
        CustomData customData = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
        CompoundTag tag = customData.copyTag();
        String signed_by = tag.getStringOr("player_name", "Nan");
        if (!signed_by.equals("Nan")) {
            return Component.literal("§5Bombon box signed by §d".concat(signed_by));
        }
        return Component.literal("§cBombon box");
    }

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext tooltipContext, TooltipDisplay tooltipDisplay, Consumer<Component> consumer, TooltipFlag tooltipFlag) {
        CustomData customData = itemStack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
        CompoundTag tag = customData.copyTag();
        String signed_by = tag.getStringOr("player_name", "Nan");
        if (!signed_by.equals("Nan")) {
            // The tooltip is built from the local player's name: the signer is warned not to eat
            // the box, and anyone else is told who gave it. With no local player the name stays
            // empty and the giver lines are shown.
            Player player = Minecraft.getInstance().player;
            String my_name = "";
            if (player != null) {
                my_name = player.getPlainTextName();
            }
            if (my_name.equals(signed_by)) {
                consumer.accept(Component.literal("§dYou signed this Bombon box!"));
                consumer.accept(Component.literal("§cGive it to your true love ❤"));
                consumer.accept(Component.literal("§5You should not eat it yourself..."));
            } else {
                consumer.accept(Component.literal("§d".concat(signed_by).concat(" gave this Bombon box to you!")));
                consumer.accept(Component.literal("§cYou should eat it!"));
            }
        } else {
            consumer.accept(Component.literal("§dCrouch and click to sign this Bombon box!"));
            consumer.accept(Component.literal("§cThe perfect present for your true love ❤"));
        }
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand interactionHand) {
        ItemStack stack = player.getItemInHand(interactionHand);
        // Crouching signs the box instead of eating it. The change is made only on the server, and
        // both sides return SUCCESS_SERVER, so no eating starts.
        if (player.isCrouching()) {
            if (!level.isClientSide()) {
                // Signing does not edit the held stack; it swaps the hand's stack for the default
                // SIGNED_BOMBON instance carrying the signer's UUID and name.
                ItemStack newstack = ModItems.SIGNED_BOMBON.getDefaultInstance().copy();
                CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
                CompoundTag tag = customData.copyTag();
                String signed_by = tag.getStringOr("player_name", "Nan");
                if (signed_by.equals("Nan")) {
                    KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§5You signed this Bombon Box! §cGive it to your love!"));
                    CompoundTag custom_tag = new CompoundTag();
                    custom_tag.putString("signed_by_uuid", player.getStringUUID());
                    custom_tag.putString("player_name", player.getPlainTextName());
                    newstack.set(DataComponents.CUSTOM_DATA, CustomData.of(custom_tag));
                    player.setItemInHand(interactionHand, newstack);
                } else {
                    // A signer who crouches again gets both messages; anyone else gets only the
                    // already-signed one.
                    if (signed_by.equals(player.getPlainTextName())) {
                        KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dYou already signed this Bombon box!"));
                    }
                    KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§5Bombon box already signed by §d".concat(signed_by).concat("!")));
                }
            }
            return InteractionResult.SUCCESS_SERVER;
        }
        // Without crouching, eating starts through the CONSUMABLE component set in the
        // constructor.
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);

        return consumable.startConsuming(player, stack, interactionHand);
    }

    @Override
    public boolean onEat(LivingEntity user, Level level, ItemStack stack) {

        // Reads the signer's UUID and name from the eaten stack, with missing values reading as
        // Nan. Only players are handled; any other entity goes straight to the return.
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
        CompoundTag tag = customData.copyTag();
        String signed_by_str = tag.getStringOr("signed_by_uuid", "Nan");
        String owner_name = tag.getStringOr("player_name", "Nan");
        if (user instanceof Player player) {
            // Someone else's box: the signer, if found in this level, is told and loses
            // depression. The eater's crush is then replaced by the signer.
            if (!(signed_by_str.equals(player.getStringUUID())) && !(signed_by_str.equals("Nan"))) {
                Player real_signer = level.getPlayerByUUID(UUID.fromString(signed_by_str));

                if (real_signer != null) {
                    if (real_signer.hasEffect(Kawaii.KAWAII_DEPRESSION_EFFECT)) {
                        real_signer.removeEffect(Kawaii.KAWAII_DEPRESSION_EFFECT);
                        KawaaiSendOverlay.sendLoveMessage(real_signer, Component.literal("§c".concat(player.getPlainTextName()).concat("§d ate your Bombon box and cured your depression!!")));
                    } else {
                        KawaaiSendOverlay.sendLoveMessage(real_signer, Component.literal("§c".concat(player.getPlainTextName()).concat("§d ate your Bombon box!")));
                    }
                }
                // The crush is kept in the eater's own custom data component. The tag is copied,
                // the old crush is read, the new one is written and the whole component is set
                // back. The old values stay in locals for the messages below.
                CustomData player_customData = player.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
                CompoundTag player_tag = player_customData.copyTag();
                String crush_uuid = player_tag.getStringOr("crush_uuid", "Nan");
                String crush_name = player_tag.getStringOr("crush_name", "Nan");
                player_tag.putString("crush_uuid", signed_by_str);
                player_tag.putString("crush_name", owner_name);
                player.setComponent(DataComponents.CUSTOM_DATA, CustomData.of(player_tag));
                // With no earlier crush, a first-love message is sent, curing depression if
                // present. The same crush again gets one of four random messages from nextInt(0,
                // 4), which yields 0 to 3. A different crush is named as forgotten: if C had crush
                // D and eats A's box, the crush becomes A and C reads that D is forgotten.
                if (crush_uuid.equals("Nan")) {
                    if (player.hasEffect(Kawaii.KAWAII_DEPRESSION_EFFECT)) {
                        player.removeEffect(Kawaii.KAWAII_DEPRESSION_EFFECT);
                        KawaaiSendOverlay.sendLoveMessage(player, Component.literal("A new tidal wave of love for §c".concat(owner_name).concat(" §d fills your heart and cures you depression!")));
                    } else {
                        KawaaiSendOverlay.sendLoveMessage(player, Component.literal("You feel a strange affection for §c".concat(owner_name).concat("!")));
                    }
                } else {
                    if (crush_uuid.equals(signed_by_str)) {
                        switch (player.getRandom().nextInt(0, 4)) {
                            case 0:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dYour love for §c".concat(owner_name).concat("§d keeps growing!")));
                                break;
                            case 1:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dYour love for §c".concat(owner_name).concat("§d is enourmous!")));
                                break;
                            case 2:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dYou really love §c".concat(owner_name).concat("§d more than everthing!")));
                                break;
                            case 3:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dYou would do everything for §c".concat(owner_name).concat("§d!")));
                                break;
                            default:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§c".concat(owner_name).concat("§d is your only and true love!")));
                                break;
                        }
                    } else {
                        if (player.hasEffect(Kawaii.KAWAII_DEPRESSION_EFFECT)) {
                            player.removeEffect(Kawaii.KAWAII_DEPRESSION_EFFECT);
                            KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dYou forget ".concat(crush_name).concat(" and a new tidal wave of love for §c").concat(owner_name).concat(" §d fills your heart and cures you depression!")));
                        } else {
                            KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dYou forget ".concat(crush_name).concat(" because your only true love is §c").concat(owner_name).concat("!")));
                        }
                    }
                }

            } else {
                // Unsigned or self-signed box. A depressed eater is cured on a 1 in 16 chance
                // (nextInt(0, 16) == 0). Otherwise depression is added for 20 * 400 = 8000 ticks,
                // which is 400 seconds at 20 ticks per second, with particles hidden and the icon
                // shown.
                if (player.hasEffect(Kawaii.KAWAII_DEPRESSION_EFFECT)) {
                    if (player.getRandom().nextInt(0, 16) == 0) {
                        player.removeEffect(Kawaii.KAWAII_DEPRESSION_EFFECT);
                        KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dDespite all chances, chocolate cured ".concat(user.getPlainTextName()).concat("'s depression!")));
                    } else {
                        player.addEffect(new MobEffectInstance(Kawaii.KAWAII_DEPRESSION_EFFECT, 20 * 400, 0, false, false, true));
                        switch (player.getRandom().nextInt(0, 3)) {
                            case 0:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§4As ".concat(user.getPlainTextName()).concat(" ate more chocolate alone, they felt more and more depressed....")));
                                break;
                            case 1:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§4".concat(user.getPlainTextName()).concat(" ate more chocolate with big hopes of maybe seeing the sun again...")));
                                break;
                            case 2:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§4Heart broken, ".concat(user.getPlainTextName()).concat(" felt back to their candy addict habits....")));
                                break;
                            default:
                                KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§4Alone, ".concat(user.getPlainTextName()).concat(" found it's only not tragic refugee on chocolate....")));
                                break;
                        }
                    }
                } else if (signed_by_str.equals("Nan")) {
                    KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§dIt's great eating chocolate you bought for yourself!"));
                } else {
                    // Not depressed and self-signed: the stored crush is reset to Nan and
                    // depression is added for 20 * 300 = 6000 ticks, 300 seconds. The message
                    // names the old crush when one was set.
                    CustomData player_customData = player.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
                    CompoundTag player_tag = player_customData.copyTag();
                    String crush_uuid = player_tag.getStringOr("crush_uuid", "Nan");
                    String crush_name = player_tag.getStringOr("crush_name", "Nan");
                    player_tag.putString("crush_uuid", "Nan");
                    player_tag.putString("crush_name", "Nan");
                    player.setComponent(DataComponents.CUSTOM_DATA, CustomData.of(player_tag));
                    if (crush_name.equals("Nan")) {
                        KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§4".concat(player.getPlainTextName()).concat(" felt into a deep depression after not giving their love symbol to someone.")));
                        player.addEffect(new MobEffectInstance(Kawaii.KAWAII_DEPRESSION_EFFECT, 20 * 300, 0, false, false, true));
                    } else {
                        KawaaiSendOverlay.sendLoveMessage(player, Component.literal("§4As ".concat(player.getPlainTextName()).concat(" fell in a deep depression their love for ".concat(crush_name).concat(" vanishes..."))));
                        player.addEffect(new MobEffectInstance(Kawaii.KAWAII_DEPRESSION_EFFECT, 20 * 300, 0, false, false, true));
                    }
                }
            }
        }

        // Returns true on every path, whichever branch ran.
        return true;
    }
}
