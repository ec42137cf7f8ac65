/*
 * Sends a player an overlay message made of the component's plain string with KawaiiMarker
 * appended, so formatting survives only as section-sign codes inside the text.
 */
package bridaren.kawaii;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class KawaaiSendOverlay {
	public static String KawaiiMarker = "===============KawaiiOverlayMessage===============";

	public static void sendLoveMessage(Player player, Component text) {
		player.sendOverlayMessage(Component.literal(text.getString().concat(KawaiiMarker)));
	}
}
