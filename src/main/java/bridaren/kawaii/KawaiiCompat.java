/*
 * Keeps a player's crush as two strings, crush_uuid and crush_name, in the player's CUSTOM_DATA
 * component. The text "Nan" marks an empty slot: clearing writes it rather than removing the keys,
 * and the getters return null for it, for a missing component or key, and for an unparsable UUID.
 */
package bridaren.kawaii;

import java.util.UUID;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;

public class KawaiiCompat {

	public static UUID getPlayerCrushUUID(Player player) {
		CustomData player_data = player.get(DataComponents.CUSTOM_DATA);
		if (player_data != null) {
			try {
				String out = player_data.copyTag().getString("crush_uuid").orElse("Nan");
				if (out.equals("Nan"))
					return null;
				// fromString throws on malformed text, and the catch turns that into null like a
				// missing key.
				return UUID.fromString(out);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	public static boolean isPlayerInLoveWith(Player player, UUID loveInterest) {
		UUID crushUuid = getPlayerCrushUUID(player);
		if (crushUuid == null)
			return false;
		// loveInterest must be non-null, since equals is called on it.
		return loveInterest.equals(crushUuid);
	}

	public static boolean isPlayerInLoveWith(Player player, Player loveInterest) {
		return isPlayerInLoveWith(player, loveInterest.getUUID());
	}

	public static String getPlayerCrushName(Player player) {
		CustomData player_data = player.get(DataComponents.CUSTOM_DATA);
		if (player_data != null) {
			try {
				String out = player_data.copyTag().getString("crush_name").orElse("Nan");
				// A crush whose stored name is literally "Nan" reads as no crush.
				if (out.equals("Nan"))
					return null;
				return out;
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	public static void setPlayerCrush(Player player, UUID crush, String crush_name) {
		// Writes go to a copy of the tag that then replaces the whole component, keeping any other
		// custom-data keys.
		CustomData player_data = player.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
		CompoundTag newTag = player_data.copyTag();
		newTag.putString("crush_uuid", crush.toString());
		newTag.putString("crush_name", crush_name);
		player.setComponent(DataComponents.CUSTOM_DATA,CustomData.of(newTag));
	}

	public static void clearPlayerCrush(Player player) {
		CustomData player_data = player.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.of(new CompoundTag()));
		CompoundTag newTag = player_data.copyTag();
		newTag.putString("crush_uuid", "Nan");
		newTag.putString("crush_name", "Nan");
		player.setComponent(DataComponents.CUSTOM_DATA,CustomData.of(newTag));
	}

	public static void setPlayerCrush(Player player, Player crush, String crush_alt_name) {
		setPlayerCrush(player, crush.getUUID(), crush_alt_name);
	}

	public static void setPlayerCrush(Player player, Player crush) {
		// With no alternate name, the crush's plain display name is stored.
		setPlayerCrush(player, crush.getUUID(), crush.getPlainTextName());
	}
}
