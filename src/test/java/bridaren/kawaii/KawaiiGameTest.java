/*
 * Launches a child java with Knot as main class and this JVM's class path, writes the commands to
 * its stdin one per line and returns everything it prints, stderr included. config first writes
 * Kawaii.toml into the test's game directory, and sign and gift build command runs that make
 * signed bombon boxes. Tests then look for exact substrings with has.
 */
package bridaren.kawaii;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in game in its own JVM (Mixin bootstraps once per JVM), as the
 * README's start command does, types commands and reads what it prints.
 */
class KawaiiGameTest {

	/**
	 * JUnit makes a fresh folder for each test and passes it as --gameDir, so no config file
	 * carries over between tests.
	 */
	@TempDir
	Path dir;

	private String start(List<String> jvmArgs, String... commands) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dfile.encoding=UTF-8", "-cp", System.getProperty("java.class.path")));
		command.addAll(jvmArgs);
		command.addAll(List.of("net.fabricmc.loader.impl.Knot", "--gameDir", dir.toString()));
		// Merging stderr into stdout puts stack traces into the returned text, where a failing has
		// shows them.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// The try block closes stdin right after writing, so the child reaches the end of its
		// input rather than waiting for more.
		try (OutputStream in = process.getOutputStream()) {
			in.write(String.join("\n", commands).getBytes(StandardCharsets.UTF_8));
		}
		// All output is read before waitFor, so the child never stalls on a full pipe.
		String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		process.waitFor();
		return out;
	}

	private String run(String... commands) throws Exception {
		return start(List.of(), commands);
	}

	private String config(String settings, String... commands) throws Exception {
		// Settings left out of the file keep their defaults and are written back, as the filter
		// test checks.
		Files.createDirectories(dir.resolve("config/Kawaii"));
		Files.writeString(dir.resolve("config/Kawaii/Kawaii.toml"), settings);
		return run(commands);
	}

	private static void has(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), () -> "missing \"" + part + "\" in:\n" + out);
		}
	}

	/** NAME signs a new bombon box. */
	private static String sign(String name) {
		return "give " + name + " kawaii:bombon_box\nsneak " + name + " on\nuse " + name + "\nsneak " + name + " off";
	}

	private static String gift(String from, String to) {
		// FROM signs a new box and passes it, so TO holds a box signed by someone else.
		return sign(from) + "\npass " + from + " " + to;
	}

	@Test
	void loadRunsTheEntrypointsAndWritesTheConfig() throws Exception {
		// With no commands the game just boots; the config it writes then holds each setting as
		// true under its # comment.
		has(run(), "Proceed with caution", "resources reloaded");
		has(Files.readString(dir.resolve("config/Kawaii/Kawaii.toml")), "# Kawaii chat filter\nfilter = true\n",
				"# Kawaii toast post shader\nkawaiiPost = true\n", "# Love messages\nloveMessages = true\n");
	}

	@Test
	void filterAndPostSetToFalseTurnTheirJobsOff() throws Exception {
		// The toast is eaten, and a tick, a frame and a chat message run; with both settings off,
		// the chat stays as typed and no post pass prints.
		String out = config("filter = false\nkawaiiPost = false\n", "player Steve", "give Steve kawaii:toast", "use Steve", "tick", "frame", "chat hello modfest?");
		has(out, "<Steve> hello modfest?\n");
		assertFalse(out.contains("post "), out);
		has(Files.readString(dir.resolve("config/Kawaii/Kawaii.toml")), "filter = false", "kawaiiPost = false", "loveMessages = true");
	}

	@Test
	void foodTabListsToastAndBombonBoxOnly() throws Exception {
		assertTrue(run("tab").contains("resources reloaded\ntab: kawaii:toast\ntab: kawaii:bombon_box\n"));
	}

	@Test
	void toastIsEatenWhenFullAndSpeedsUp() throws Exception {
		// One of two toasts is eaten, leaving 1 in hand; speed 0.1230 against the bare 0.1000 seen
		// elsewhere is a 23% rise.
		has(run("player Steve", "give Steve kawaii:toast 2", "use Steve", "status Steve"), "Steve uses 2 kawaii:toast: CONSUME",
				"Steve: speed 0.1230, hand 1 kawaii:toast", "  kawaii:kawaii_toast_effect 6000");
	}

	@Test
	void chatIsRewrittenOnlyWhileToastIsActive() throws Exception {
		String chat = "chat hello Alex, do you like modfest?";
		String out = run("player Steve", "player Alex", chat, "effect Steve kawaii:kawaii_toast_effect 100", "tick", chat, chat, chat, chat, chat);
		List<String> sent = out.lines().filter(line -> line.startsWith("<Steve> ")).toList();
		assertEquals("<Steve> hello Alex, do you like modfest?", sent.get(0));
		// A draw can leave only the stutter on, which skips one message in four.
		assertTrue(sent.subList(1, 6).stream().anyMatch(line -> !line.equals(sent.get(0))), out);
	}

	@Test
	void toastPostPassesRunWhileToastIsHeldThenDecayAndStop() throws Exception {
		String out = run("player Steve", "give Steve kawaii:toast", "tick", "frame 2", "give Steve minecraft:iron_helmet", "tick", "frame 13", "tick", "rain", "frame");
		// Expected are the outline pass, a kawaii1 pass followed by a blit, and later kawaii1
		// lines. In these, the first KawaiiInfo value goes to 0.3333333 and 0.49999997, while the
		// second drops from 10.0 to 9.166667.
		has(out, "post minecraft:outline_sky_pre_translucid minecraft:post/outline_sky_pre_translucid KawaiiInfo = 0.16666666 10.0 0.0 0.0\n",
				"post minecraft:kawaii1 minecraft:post/kawaii1 KawaiiInfo = 0.16666666 10.0 0.0 0.0\npost minecraft:kawaii1 minecraft:post/blit\n",
				"post minecraft:kawaii1 minecraft:post/kawaii1 KawaiiInfo = 0.3333333 10.0 ", "post minecraft:kawaii1 minecraft:post/kawaii1 KawaiiInfo = 0.49999997 9.166667 ");
		// From the rain line on, no post pass may print, so the passes have stopped.
		assertFalse(out.substring(out.indexOf("rain:")).contains("post "), out);
	}

	@Test
	void depressionSlowsPlaysItsSoundAndBringsClientRain() throws Exception {
		// The 20-tick depression gives speed 0.0900, 10% under 0.1000. One tick and then 20 more
		// use it up, so 7 frames later client rain is back at 0.0.
		String out = run("player Steve", "effect Steve kawaii:kawaii_depression_effect 20", "status Steve", "tick", "frame 70", "rain", "tick 20", "frame 7", "rain");
		has(out, "sound kawaii:naruto_sad: assets/kawaii/sounds/naruto_sad.ogg", "Steve: speed 0.0900",
				"post minecraft:depressed minecraft:post/depressed KawaiiInfo = ", "rain: client 1.0, server 0.0\n");
		assertTrue(out.endsWith("rain: client 0.0, server 0.0\n"), out);
	}

	@Test
	void bombonBoxIsSignedOnceBySneakingAndUsingIt() throws Exception {
		String out = run("player Steve", "player Alex", "give Steve kawaii:bombon_box", "tooltip Steve", "sneak Steve on", "use Steve", "tooltip Steve",
				"use Steve", "pass Steve Alex", "sneak Alex on", "use Alex");
		// Signing swaps the item for kawaii:signed_bombon_box; later crouched uses, by the signer
		// or by Alex, only report who signed it.
		has(out, "§cBombon box\n  §dCrouch and click to sign this Bombon box!\n",
				"§5You signed this Bombon Box! §cGive it to your love!\nSteve uses 1 kawaii:bombon_box: SUCCESS_SERVER\n§5Bombon box signed by §dSteve\n  §dYou signed this Bombon box!\n",
				"§dYou already signed this Bombon box!\n§5Bombon box already signed by §dSteve!\nSteve uses 1 kawaii:signed_bombon_box: SUCCESS_SERVER\n",
				"SUCCESS_SERVER\n§5Bombon box already signed by §dSteve!\nAlex uses 1 kawaii:signed_bombon_box: SUCCESS_SERVER\n");
	}

	@Test
	void eatingSomeoneElsesBoxMakesTheSignerTheCrush() throws Exception {
		// In turn: Alex's box cures Alex and makes Alex Steve's crush, and a second box grows that
		// love. Bob's box replaces Alex, Alex's next box wins depressed Steve back and cures him,
		// and depressed Bob then eats Alex's box.
		String out = run("player Steve", "player Alex", "player Bob",
				gift("Alex", "Steve"), "effect Alex kawaii:kawaii_depression_effect 100", "use Steve", "status Steve",
				gift("Alex", "Steve"), "use Steve",
				gift("Bob", "Steve"), "use Steve",
				gift("Alex", "Steve"), "effect Steve kawaii:kawaii_depression_effect 100", "use Steve",
				gift("Alex", "Bob"), "effect Bob kawaii:kawaii_depression_effect 100", "use Bob",
				"status Steve", "status Alex", "status Bob");
		// The crush UUID comes from a Player built in this JVM, so it must equal the game's Alex.
		// All three depressions end cured, leaving each speed at 0.1000.
		has(out, "§cSteve§d ate your Bombon box and cured your depression!!\nYou feel a strange affection for §cAlex!\n",
				"data {crush_name=\"Alex\", crush_uuid=\"" + new Player("Alex").getUUID() + "\"}",
				"§cSteve§d ate your Bombon box!\n§dYou forget Alex because your only true love is §cBob!\n",
				"§dYou forget Bob and a new tidal wave of love for §cAlex §d fills your heart and cures you depression!\n",
				"A new tidal wave of love for §cAlex §d fills your heart and cures you depression!\n",
				"Steve: speed 0.1000", "Alex: speed 0.1000", "Bob: speed 0.1000");
		// (?s) lets .* span lines; the four texts are the random replies when the current crush
		// gives another box.
		assertTrue(out.matches("(?s).*§cSteve§d ate your Bombon box!\n§d(Your love for §cAlex§d (keeps growing|is enourmous)|You (really love|would do everything for) §cAlex).*"), out);
	}

	@Test
	void eatingYourOwnBoxFeedsOrDeepensDepression() throws Exception {
		// Steve eats an unsigned box, then one he signed, then another unsigned one while
		// depressed, and finally Alex's gift followed by his own signed box.
		String out = run("player Steve", "player Alex", "give Steve kawaii:bombon_box", "use Steve",
				sign("Steve"), "use Steve", "status Steve",
				"give Steve kawaii:bombon_box", "use Steve", "status Steve",
				gift("Alex", "Steve"), "use Steve", sign("Steve"), "use Steve", "status Steve");
		// Eating your own signed box brings 6000 ticks of depression, and with a crush it also
		// resets the crush data to Nan.
		has(out, "§dIt's great eating chocolate you bought for yourself!\n",
				"§4Steve felt into a deep depression after not giving their love symbol to someone.\n", "  kawaii:kawaii_depression_effect 6000\n",
				"§4As Steve fell in a deep depression their love for Alex vanishes...\n", "data {crush_name=\"Nan\", crush_uuid=\"Nan\"}");
		// Eating more while depressed cures it one time in sixteen, else it deepens.
		assertTrue(out.contains("§dDespite all chances, chocolate cured Steve's depression!\n")
				|| out.matches("(?s).*§4(As Steve ate more chocolate alone|Steve ate more chocolate with big hopes|Heart broken, Steve).*kawaii_depression_effect 8000\n.*"), out);
	}

	@Test
	void anAdmirerNearOrLookedAtByTheirCrushIsLovestruck() throws Exception {
		String out = run("player Steve", "player Alex", gift("Alex", "Steve"), "use Steve",
				"tp Alex 25 0 0", "tick", "tp Alex 15 0 0", "tick", "status Steve",
				"tp Steve 0 0 0 -90 0", "tp Alex 5 0 0", "tick 3", "frame", "status Steve",
				"tp Alex 25 0 0", "tick 31", "tp Alex 15 0 0 90 0", "tick",
				"tp Alex 25 0 0", "tick 31", "tp Alex 1 0 0 0 0", "tp Steve 0 0 0 90 0", "tick", "status Steve");
		String far = out.substring(0, out.indexOf("Steve: speed"));
		assertFalse(far.contains("lovestruck") || far.contains("approaches"), out);
		// Split with limit -1 keeps trailing pieces, so 3 pieces means exactly two approach
		// messages.
		assertEquals(3, out.split("§dapproaches\\.\\.\\.\n", -1).length, out);
		has(out, "post minecraft:love minecraft:post/love KawaiiInfo = ", "  kawaii:kawaii_lovestruck_effect 29\n",
				"§4Steve's §dflushes red as §cAlex §dlooks directly at them!\n");
	}

	@Test
	void lovestruckClearsDepressionAndKeepsToastGoing() throws Exception {
		// A 5-tick toast still shows 29 ticks after 20 ticks, so lovestruck has extended it, while
		// the depression beside it is gone.
		String out = run("player Steve", "effect Steve kawaii:kawaii_lovestruck_effect 100", "effect Steve kawaii:kawaii_depression_effect 100",
				"effect Steve kawaii:kawaii_toast_effect 5", "tick 20", "status Steve");
		has(out, "Steve: speed 0.1230", "  kawaii:kawaii_toast_effect 29\n");
		assertFalse(out.contains("kawaii_depression_effect"), out);
	}

	@Test
	void overlayShowsLoveMessagesWithoutTheMarkerOrHidesThem() throws Exception {
		String[] sign = {"player Steve", "give Steve kawaii:bombon_box", "sneak Steve on", "use Steve"};
		has(run(sign), "\n§5You signed this Bombon Box! §cGive it to your love!\nSteve uses");
		String hidden = config("loveMessages = false\n", sign);
		has(hidden, "Steve uses 1 kawaii:bombon_box: SUCCESS_SERVER");
		assertFalse(hidden.contains("You signed"), hidden);
	}

	@Test
	void aMobUnderToastWearsTheToastAndKeepsItsHelmet() throws Exception {
		String out = run("player Steve", "mob Zed", "head Zed minecraft:iron_helmet", "frame", "effect Zed kawaii:kawaii_toast_effect 100", "frame");
		has(out, "draw Zed\n  armor HEAD: 1 minecraft:iron_helmet\ndraw Zed\n",
				"draw Zed\n  armor HEAD: 1 minecraft:iron_helmet\n  head item: kawaii:item/toast\n");
		// One occurrence splits the output into two pieces, so the toast is drawn in the second
		// frame only.
		assertEquals(1, out.split("head item").length - 1, out);
	}

	@Test
	void framesStillDrawTheToastPassesAfterAReload() throws Exception {
		String out = run("player Steve", "effect Steve kawaii:kawaii_toast_effect 100", "tick", "reload", "frame");
		has(out.substring(out.lastIndexOf("resources reloaded")), "post minecraft:outline_sky_pre_translucid minecraft:post/outline_sky_pre_translucid KawaiiInfo",
				"post minecraft:kawaii1 minecraft:post/kawaii1 KawaiiInfo");
	}

	@Test
	void datagenRunsWithoutProvidersAndExits() throws Exception {
		// The launcher runs the main and datagen entrypoints and returns before the client ones
		// and the game, so the player command is never read.
		String out = start(List.of("-Dfabric-api.datagen"), "player Steve");
		has(out, "Data generation finished");
		assertFalse(out.contains("resources reloaded") || Files.exists(dir.resolve("config")), out);
	}
}
