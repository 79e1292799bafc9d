/*
 * Each test feeds script lines to the stub server's main through System.in, and checks what it
 * prints followed by the saved data file. The tests share that file on disk: the second run of the
 * port test relies on the link that the first run saved.
 */
package code.husky;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Test;

public class ChestPortTest {
	File data = new File("plugins/ChestPort/data.yml");

	String run(String input) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out));
		Server.main(null);
		return out + new String(Files.readAllBytes(data.toPath()));
	}

	@Test
	public void startWritesDataWithHeader() throws Exception {
		data.delete();
		assertEquals("# ChestPort, made by Alex Doe!\n{}\n", run(""));
	}

	@Test
	public void cpAndChestportShowHelp() throws Exception {
		// Five pieces means the phrase appears four times across the output of the two commands.
		assertEquals(5, run("/cp\n/chestport").split("Links the two").length);
	}

	@Test
	public void punchesOnTwoChestsLinkThem() throws Exception {
		assertTrue(run("chest 1 2 3\nchest 4 5 6\n/cp create\npunch 7 8 9\npunch 1 2 3\npunch 4 5 6")
				.endsWith("one: {x: 1, y: 2, z: 3, world: world}\n    two: {x: 4, y: 5, z: 6, world: world}\n"));
	}

	@Test
	public void portMovesItemsOnlyIntoAnEmptyChestTwo() throws Exception {
		data.delete();
		String out = run("/cp port\nchest 1 1 1 A\nchest 2 2 2 B\n/cp create\npunch 1 1 1\npunch 2 2 2\n/cp port\nlook 2 2 2");
		assertTrue(out.contains("not empty") && out.contains("[ItemStack[type=B]"));
		// Only the link carries over, through data.yml; chest two is rebuilt empty.
		out = run("chest 1 1 1 A\nchest 2 2 2\n/cp port\nlook 1 1 1\nlook 2 2 2");
		// Needs an all-null listing for chest one before a listing that starts with item A.
		assertTrue(out.contains("Ported") && out.matches("(?s).*\\[null[^=]*\\[ItemStack\\[type=A.*"));
	}
}
