/*
 * Makes players lovestruck near their crush, on the server. Each level tick a player's crush_uuid
 * files them as an admirer under that crush in crushs; when the crush comes up in the loop, the
 * set is taken out and each admirer in range gets the lovestruck effect and, if not already
 * lovestruck, an overlay line. An admirer reached after its crush is served on the next tick.
 */
package bridaren.kawaii;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;

public class KawaiiCrushManager {

	/**
	 * Crush UUID to admirers gathered since that crush was last processed; static, so shared by
	 * every level's tick.
	 */
	static Map<UUID, Set<UUID>> crushs = new HashMap<>();

	public static void register() {
		ServerTickEvents.START_LEVEL_TICK.register(level -> {
			for (Player player : level.players()) {
				try {
					// Here the loop player is the crush, and its name fills the admirers'
					// messages.
					String crushName = player.getPlainTextName();
					CustomData data = player.get(DataComponents.CUSTOM_DATA);
					Set<UUID> feltForThem = crushs.get(player.getUUID());

					if (feltForThem != null) {
						crushs.remove(player.getUUID());
						for (UUID lovestruck : feltForThem) {
							Entity entity = level.getEntity(lovestruck);
							if (entity != null && entity instanceof LivingEntity lEntity) {
								double dist = entity.distanceToSqr(player);

								if (dist < 400) {
									// dot is negative when the admirer faces the crush; crushLook
									// above 0.96 means the crush looks within about 16 degrees of
									// the admirer.
									double dot = entity.position().subtract(player.position()).dot(lEntity.getViewVector(1));
									double crushLook = entity.position().subtract(player.position()).normalize().dot(player.getViewVector(1));
									// Distances are squared: facing within 10 blocks, any
									// direction within about 1.7, or the crush's gaze within 20;
									// at 8 blocks (64) facing counts, at 15 (225) only the gaze
									// does.
									if ((dot < 0 && dist < 100) || dist < 3 || crushLook > 0.96) {
										if (!lEntity.hasEffect(Kawaii.KAWAII_LOVESTRUCK_EFFECT) && lEntity instanceof Player lovestruckPlayer) {
											String yourName = lovestruckPlayer.getPlainTextName();
											if (crushLook > 0.96) {
												KawaaiSendOverlay.sendLoveMessage(lovestruckPlayer, Component.literal("§4" + yourName + "'s §dflushes red as §c" + crushName + " §dlooks directly at them!"));
											} else
												switch (lovestruckPlayer.getRandom().nextInt(0, 4)) {
													case 0 -> KawaaiSendOverlay.sendLoveMessage(lovestruckPlayer, Component.literal("§4" + yourName + "'s §dflushes red as §c" + crushName + " §dapproaches..."));
													case 1 -> KawaaiSendOverlay.sendLoveMessage(lovestruckPlayer, Component.literal("§4" + yourName + " §dcan help but get shy when §c" + crushName + " §dapproaches..."));
													case 2 -> KawaaiSendOverlay.sendLoveMessage(lovestruckPlayer, Component.literal("§4" + yourName + " §dsuddenly feels butterflies in their stomach as §c" + crushName + " §dapproaches..."));
													case 3 -> KawaaiSendOverlay.sendLoveMessage(lovestruckPlayer, Component.literal("§4" + yourName + " §dgets nervous as §c" + crushName + " §dapproaches..."));
												}
										}
										// 30 ticks, renewed each qualifying tick, so it lapses
										// about 1.5 seconds after the conditions stop.
										lEntity.addEffect(new MobEffectInstance(Kawaii.KAWAII_LOVESTRUCK_EFFECT, 30, 0,false,false,true));
									}
								}
							}
						}
					}

					if (data != null) {
						Optional<String> uuid = data.copyTag().getString("crush_uuid");
						if (uuid.isPresent() && !uuid.get().equals("Nan")) {
							Set<UUID> feltFor = crushs.getOrDefault(UUID.fromString(uuid.get()), new HashSet<>());
							feltFor.add(player.getUUID());
							crushs.put(UUID.fromString(uuid.get()), feltFor);
						}
					}
				} catch (Exception e) {}
			}
		});
	}
}
