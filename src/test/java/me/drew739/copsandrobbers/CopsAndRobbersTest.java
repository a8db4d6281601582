package me.drew739.copsandrobbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

import standin.StandInServer;

public class CopsAndRobbersTest {

	/** a citizen, b cop at the station 3 65 5, jail at 7 65 9. */
	static final String GAME = "join a\njoin b\na /car new\na hold 268\na click 3 64 5\na click 7 64 9\n";

	/** Loads the plugin in the stand-in server, plays the lines and returns what it printed. */
	static String play(String lines) throws Exception {
		// Kept so the finally block can restore it even when the run throws; otherwise later tests
		// would print into this buffer.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			// A runtime error on one line is printed and the run goes on, so such failures show up
			// only as missing or extra text.
			new StandInServer().run(new BufferedReader(new StringReader(lines)));
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	static String repeat(String line, int times) {
		// Builds an array of times NUL characters and replaces each one with the line and a
		// newline, so repeat("b hit a", 2) gives two "b hit a" lines.
		return new String(new char[times]).replace("\0", line + "\n");
	}

	static int count(String out, String text) {
		// Quoting makes characters such as "[" or "." match literally. The limit of -1 keeps
		// trailing empty pieces, so a match at the very end still counts: "xAyA" split on "A"
		// gives x, y and an empty piece, so 2, where a plain split would give 1.
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	static void assertHas(String out, String... texts) {
		for(String text : texts) {
			// The failure message includes the whole output, so a failure shows what was actually
			// printed.
			assertTrue(text + " in:\n" + out, out.contains(text));
		}
	}

	@Test
	public void listsCommandsAndRefusesConsoleAndCommandsBeforeAGame() throws Exception {
		String out = play("join a\na /car\na /car cops\nconsole /car new\n");
		assertHas(out, "a:  /car new - Starts new game.", "a:  /car role <player> [role] - Sets role of given player.",
				"a: [CAR] A game must be started before you can use these commands!",
				"[CAR] You must be a player to execute commands.");
	}

	@Test
	public void newGameGivesTheSwordAndEndsTheRunningGame() throws Exception {
		String out = play(GAME + "a /car new\na status\n");
		assertHas(out, "a: [CAR] Set the police station.\na: [CAR] (Using the wooden sword",
				"a: [CAR] Game ended.", "b: [CAR] Game ended.", "inventory {268=2}");
		// GAME already started one game, so two prompts show that the second new game began
		// station setup again.
		assertEquals(2, count(out, "a: [CAR] Set the police station."));
	}

	@Test
	public void stationAndJailStartTheGame() throws Exception {
		String out = play(GAME + "a status\nb status\nb /car cops\n");
		assertHas(out, "a: [CAR] Set the jail.", "a: [CAR] You are a citizen.", "b: [CAR] You are a cop.",
				"b teleported to 3.0 65.0 5.0", "a: [CAR] A game of cops and robbers has begun.",
				"b: [CAR] A game of cops and robbers has begun.", "a status: health 20, food 20, saturation 5.0, at 0.0 64.0 0.0, title Citizen, skin null",
				"title Policeman, skin " + Game.COP_SKIN, "b: [CAR] Police Force: \nb:   b\n");
	}

	@Test
	public void listsLawsAndPlayersByRole() throws Exception {
		String out = play(GAME + "a /car laws\na /car robbers\na /car prisoners\na /car citizens\na /car role a robber\n"
				+ "a /car robbers\na /car citizens\na /car role b prisoner\na /car prisoners\n");
		assertHas(out, "a: [CAR] Laws: \na:   Murder\na:   Arson\na:   Assault\na:   Drug Use\na:   Drug Production\na:   Drug Dealing",
				"a: [CAR] Currently, there are no robbers.", "a: [CAR] Currently, there are no prisoners.",
				"a: [CAR] Citizens: \na:   a\n", "a: [CAR] Wanted criminals: \na:   a\n",
				"a: [CAR] Currently, all the citizens are robbers or prisoners.", "a: [CAR] Prisoners: \na:   b\n");
	}

	@Test
	public void setsRoles() throws Exception {
		String out = play(GAME + "a /car role a cop\na /car role b citizen\na /car role a robber\na /car role a prisoner\n"
				+ "a /car role b king\na /car role c cop\n");
		assertHas(out, "a: [CAR] You are a cop.", "b: [CAR] You are a citizen.", "b: [CAR] a is now a wanted criminal!",
				"b: [CAR] a has been arrested and is now a prisoner!", "a: [CAR] No such role exists.",
				"a: [CAR] No such player exists.");
		assertTrue(play(GAME + "a /car role b\n").endsWith("a: [CAR] No such player exists.\n"));
	}

	@Test
	public void endStopsTheGame() throws Exception {
		String out = play(GAME + "a /car end\nb /car cops\n");
		assertHas(out, "a: [CAR] Game ended.\nb: [CAR] Game ended.\nb: [CAR] A game must be started");
	}

	@Test
	public void arsonMakesACriminal() throws Exception {
		String out = play(GAME + "a ignite\nb /car robbers\n");
		assertHas(out, "b: [CAR] Citizen a started a fire!", "b: [CAR] a is now a wanted criminal!", "b:   a\n");
	}

	@Test
	public void assaultOnTheFourthHitAndNeverByACop() throws Exception {
		// Five hits by cop b must report nothing, and after three hits by a the robber list must
		// still be empty, so the report that follows comes from a's fourth hit.
		String out = play(GAME + repeat("b hit a", 5) + repeat("a hit b", 3) + "a /car robbers\na hit b\n");
		assertHas(out, "a: [CAR] Currently, there are no robbers.\na: [CAR] Citizen a is assaulting policeman b!\n",
				"b: [CAR] a is now a wanted criminal!");
		assertFalse(out.contains("Policeman b is assaulting"));
	}

	@Test
	public void craftingSugarSometimesMakesACriminal() throws Exception {
		// The test name says crafting sugar makes a criminal only sometimes, so it plays 200
		// crafts to get at least one report.
		String out = play(GAME + repeat("a craft 353", 200));
		assertHas(out, "b: [CAR] Citizen a just made some drugs!", "b: [CAR] a is now a wanted criminal!");
	}

	@Test
	public void usingSugarRaisesSaturation() throws Exception {
		String out = play(GAME + "a give 353 5\na hold 353\na use\na status\n");
		// Using sugar must lift saturation from the starting 5.0 to 6.0; health may change but
		// must stay at most 20.
		Matcher status = Pattern.compile("a status: health (\\d+), food 20, saturation 6.0").matcher(out);
		assertTrue(out, status.find());
		assertTrue(Integer.parseInt(status.group(1)) <= 20);
	}

	@Test
	public void dealingSugarWhileSneaking() throws Exception {
		// a gets two sugars so that one can be sold. The right-click before sneaking must not
		// count; the one after the sneak toggle sells one, leaving a and b one sugar each.
		String out = play(GAME + "a give 353 2\na hold 353\na rightclick b\na sneak\na rightclick b\na status\nb status\n");
		assertEquals(1, count(out, "b: [CAR] Citizen a just sold some drugs!"));
		assertHas(out, "b: [CAR] a is now a wanted criminal!", "title Criminal, skin null, hand 353, inventory {268=1, 353=1}",
				"b status: health 20, food 20, saturation 5.0, at 3.0 65.0 5.0, title Policeman, skin " + Game.COP_SKIN + ", hand 0, inventory {353=1}");
	}

	@Test
	public void deathsAndRespawns() throws Exception {
		// a kills cop b, b kills a, who is now a criminal, and a is jailed; then prisoner a kills
		// b. The game start and b's two deaths give the three station teleports counted below.
		String out = play(GAME + "a kill b\nb kill a\na kill b\n");
		assertHas(out, "b: [CAR] Policeman b was murdered by citizen a!", "b: [CAR] a is now a wanted criminal!\nb teleported",
				"b: [CAR] a has been arrested and is now a prisoner!\na teleported to 7.0 65.0 9.0",
				"b: [CAR] Policeman b was murdered by prisoner a!", "b: [CAR] Has prisoner a escaped?");
		assertFalse(out.contains("Criminal a was murdered"));
		assertEquals(3, count(out, "b teleported to 3.0 65.0 5.0"));
	}

	@Test
	public void joinAndQuitDuringAGame() throws Exception {
		// c, who joins first, is expected to become a cop and d a citizen; after c quits, only b
		// may remain in the police list.
		String out = play(GAME + "join c\njoin d\nquit c\nd /car cops\n");
		assertHas(out, "c: [CAR] You are a cop.", "d: [CAR] You are a citizen.");
		assertTrue(out.endsWith("d: [CAR] Police Force: \nd:   b\n"));
	}

}
