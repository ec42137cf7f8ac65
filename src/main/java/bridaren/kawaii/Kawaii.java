/*
 * Common mod entrypoint that registers the mob effects and sound in static field initializers,
 * which run as the class loads, then sets up items and the server-side crush tracking in
 * onInitialize.
 */
package bridaren.kawaii;

import bridaren.kawaii.items.ModItems;

import net.fabricmc.api.ModInitializer;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Kawaii implements ModInitializer {
	public static final String MOD_ID = "kawaii";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * ADD_MULTIPLIED_TOTAL scales final speed by 1 + 0.23, so a base of 0.1 becomes 0.123; the
	 * depression effect below uses -0.1 for a 10% slowdown.
	 */
	public static final Holder<MobEffect> KAWAII_TOAST_EFFECT = Registry.registerForHolder(
			BuiltInRegistries.MOB_EFFECT,
			Identifier.fromNamespaceAndPath(MOD_ID, "kawaii_toast_effect"),
			new KawaiiToastEffect().addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.withDefaultNamespace("effect.toast"), 0.23F, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

	/**
	 * Declared before the depression effect because static fields initialize in source order;
	 * placed below it, withSoundOnAdded would receive null.
	 */
	public static final SoundEvent NARUTO_SAD = registerSound("naruto_sad");
	public static final Holder<MobEffect> KAWAII_DEPRESSION_EFFECT = Registry.registerForHolder(
			BuiltInRegistries.MOB_EFFECT,
			Identifier.fromNamespaceAndPath(MOD_ID, "kawaii_depression_effect"),
			new KawaiiDepressedEffect().withSoundOnAdded(NARUTO_SAD).addAttributeModifier(Attributes.MOVEMENT_SPEED, Identifier.withDefaultNamespace("effect.depression"), -0.1F, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));

	public static final Holder<MobEffect> KAWAII_LOVESTRUCK_EFFECT = Registry.registerForHolder(
			BuiltInRegistries.MOB_EFFECT,
			Identifier.fromNamespaceAndPath(MOD_ID, "kawaii_lovestruck_effect"),
			new KawaiiLovestruckEffect());

	/**
	 * The sound id shares the mod namespace, and a variable-range event lets its audible distance
	 * follow the volume it is played at.
	 */
	private static SoundEvent registerSound(String id) {
		Identifier identifier = Identifier.fromNamespaceAndPath(MOD_ID, id);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, identifier, SoundEvent.createVariableRangeEvent(identifier));
	}
	
	@Override
	public void onInitialize() {
		ModItems.initialize();
		KawaiiCrushManager.register();
	}
}
