/*
 * Checks that a crush set through KawaiiCompat can be read back as a UUID and a name, matched
 * against players, renamed and cleared.
 */
package bridaren.kawaii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;

/**
 * The crush API other mods call; it needs no running game.
 */
class KawaiiCompatTest {

	@Test
	void compatSetsReadsAndClearsACrush() {
		Player steve = new Player("Steve");
		Player alex = new Player("Alex");
		KawaiiCompat.setPlayerCrush(steve, alex);
		assertEquals(alex.getUUID(), KawaiiCompat.getPlayerCrushUUID(steve));
		assertEquals("Alex", KawaiiCompat.getPlayerCrushName(steve));
		assertTrue(KawaiiCompat.isPlayerInLoveWith(steve, alex));
		// Only the crush matches; the admirer is not in love with itself.
		assertFalse(KawaiiCompat.isPlayerInLoveWith(steve, steve));

		// The three-argument form stores the name it is given rather than the player's own.
		KawaiiCompat.setPlayerCrush(steve, alex, "Ally");
		assertEquals("Ally", KawaiiCompat.getPlayerCrushName(steve));
		// Clearing is expected to null both lookups and stop Alex from matching.
		KawaiiCompat.clearPlayerCrush(steve);
		assertNull(KawaiiCompat.getPlayerCrushUUID(steve));
		assertNull(KawaiiCompat.getPlayerCrushName(steve));
		assertFalse(KawaiiCompat.isPlayerInLoveWith(steve, alex));
	}
}
