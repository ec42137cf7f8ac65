/*
 * Rewrites each outgoing chat message on the client through a Fabric MODIFY_CHAT hook when the
 * renderer's active effect and the config filter toggle allow it. Five flags drawn from the shared
 * Random pick which filters run, in a fixed order: ModFest rename, player-name suffixes, trailing
 * emoticon, stutter prefix and letter swaps. The name step can switch off the emoticon step, so
 * that order matters.
 */
package bridaren.kawaii;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.message.v1.ClientSendMessageEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;

public class ChatKawaifier {

	/**
	 * Shared by every choice here, from picking the flags to each later roll.
	 */
	public static Random r = new Random();

	public static void register() {
		ClientSendMessageEvents.MODIFY_CHAT.register(message -> {
			if (KawaiiRenderer.activeEffect == "toast" && KawaiiClient.config.filter.getRealValue()) {
				// Four draws of 0..6 decide the flags, and a flag stays on only if no draw hits
				// its index, so each survives with (6/7)^4, about 54%. Draws 2, 5, 0, 6 turn off
				// modfest and OwO and leave the rest on.
				int n = r.nextInt(0, 7);
				// Filter list
				boolean OwO = !(n==0);
				boolean hewwo = !(n==1);
				boolean modfest = !(n==2);
				boolean chan = !(n==3);
				boolean stutter = !(n==4);
				for(int i =0;i<3;i++) {
					n = r.nextInt(0, 7);
					OwO = !(n==0)&&OwO;
					hewwo = !(n==1)&&hewwo;
					modfest = !(n==2)&&modfest;
					chan = !(n==3)&&chan;
					stutter = !(n==4)&&stutter;
				}
				if (modfest)
					message = message.replaceAll("(?i)modfest", "ModFwest <3");

				if (chan) {
					ClientPacketListener connection = Minecraft.getInstance().getConnection();

					List<String> playerNames = new ArrayList<String>();
					assert connection != null;
			        connection.getOnlinePlayerIds().forEach(uuid -> {
			        	playerNames.add(connection.getPlayerInfo(uuid).getProfile().name());
			        });
			        // When the name replacements yield a new string, a blush tail is added and the
			        // emoticon step is skipped so the two endings don't stack.
			        String before = message;
			        for(String name : playerNames) {
			        	message = message.replaceAll("(?i)"+name, name+"-chan");
			        }
			        if (message != before) {
			        	message = message + " >///<";
			        	OwO = false;
			        }
				}

				if (OwO) {
					// A question mark wins over an exclamation mark, and only messages with
					// neither use the roll, where 3 appends nothing.
					n = r.nextInt(0, 4);
					if (message.contains("?"))
						message = message + " owo?";
					else if (message.contains("!"))
						message = message + " >w<";
					else 
						switch (n) {
							case 0:
								message = message + " :3";
								break;
							case 1:
								message = message + "~ ";
								break;
							case 2:
								message = message + "!";
								break;
						}
				}

				// Rolls 0, 1 and 2 pass, three chances in four, so "hello" becomes "H-hello".
				if (stutter & message.length() > 3 && 3 > r.nextInt(0, 4))
					message=message.substring(0, 1).toUpperCase()+"-"+message;

				if (hewwo) {
					message = message.replaceAll("(?i)ll", "ww");
					// Only a lowercase r not followed by a space gains a w, so "really" goes to
					// "reawwy" and then "rweawwy"; the word swaps below need a trailing space, so
					// a message's last word is never swapped.
					message = message.replaceAll("r(?! )","rw");
					n = r.nextInt(0, 3);
					switch (n) {
						case 0:
							message = message.replaceFirst("(?i)a", "aa");
							message = message.replaceAll("(?i)yes ", "Y-yes! >///< ");
							message = message.replaceAll("(?i)no ", "Noooooo ~-~ ");
							message = message.replaceAll("(?i)you ", "U ");
							message = message.replaceAll("(?i)what ", "W-what ");
							message = message.replaceAll("(?i)why ", "W-why ");
							break;
						case 1:
							message = message.replaceFirst("(?i)e", "ee");
							message = message.replaceAll("(?i)yes ", "Yes.. please? :3 ");
							message = message.replaceAll("(?i)no ", "N-no... ");
							message = message.replaceAll("(?i)you ", "Youuu ");
							break;
						case 2:
							message = message.replaceAll("(?i)yes ", "O-okie! ");
							message = message.replaceAll("(?i)no ", "Nah~ ");
							message = message.replaceAll("(?i)love ", "Luuvv ");
							message = message.replaceAll("(?i)my ", "Myyy ");
							message = message.replaceAll("(?i)why ", "W-why ");
							message = message.replaceAll("(?i)what ", "W-what ");
							break;
					}
				}
			}
			return message;
		});
	}
}
