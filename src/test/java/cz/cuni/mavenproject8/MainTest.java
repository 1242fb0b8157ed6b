/*
 * Runs both bots together through Main.start and the shipped plan on small test maps, advancing
 * the server a fixed number of ticks while System.out is captured. Each test then checks the
 * captured lines for what each bot did. Every test builds a fresh server from its own map.
 */
package cz.cuni.mavenproject8;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cz.cuni.amis.pogamut.ut2004.server.GameServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Runs the two bots through the start and the shipped plan on small maps, and reads what they print.
 */
public class MainTest
{

    /**
     * Swaps System.out for a buffer so every line the bots and the server print is captured. The
     * finally restores the real stream even when start or a tick throws, so one failing test
     * cannot leave later output lost in a buffer.
     */
    private static String run(String map, int ticks) throws IOException
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            // The paths are relative to the working directory, so these tests expect to run from
            // the project root.
            GameServer server = Main.start("src/test/resources/" + map, "src/main/resources/plan.lap");
            // The test drives the server one tick at a time instead of calling run, so ticks
            // bounds how many steps the bots get.
            for (int i = 0; i < ticks; i++)
            {
                server.tick();
            }
        } finally
        {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void botPicksUpTheMedkitItWentFor() throws IOException
    {
        String printed = run("pickup.map", 2);

        // On pickup.map two ticks are enough both to choose the medkit and to pick it up.
        assertTrue(printed.contains("[TeamBot1] GOING FOR ITEM: HEALTH_PACK at C"));
        assertTrue(printed.contains("[server] TeamBot1 picks up HEALTH_PACK"));
    }

    @Test
    public void followerAnswersTheMastersCallAndComes() throws IOException
    {
        String printed = run("meet.map", 5);

        // The status text reads mood, behaviour, own location, then the last command in
        // parentheses. TeamBot2 answers from 840 and later reports reaching 640, so it moved 200
        // units toward the master's 40.
        assertTrue(printed.contains("[TeamBot1] says: STATUS:NONE:NONE:[40.0, 30.0, 0.0]:(MOVETO=[40.0, 30.0, 0.0])"));
        assertTrue(printed.contains("[TeamBot2] says: STATUS:NONE:NONE:[840.0, 30.0, 0.0]:(AFFIRMATIVE=[840.0, 30.0, 0.0])"));
        assertTrue(printed.contains("[TeamBot2] says: STATUS:NONE:NONE:[640.0, 30.0, 0.0]:(TARGET_REACHED=[640.0, 30.0, 0.0])"));
        assertTrue(printed.contains("[TeamBot2] moves to B"));
        // Only B, never A, may appear among TeamBot2's moves on this map.
        assertFalse(printed.contains("[TeamBot2] moves to A"));
    }

    @Test
    public void botWithAnEmptyWeaponTakesAStrongerOneAndShootsTheNearestEnemy() throws IOException
    {
        String printed = run("engage.map", 2);

        // The newline makes the check one of order: the weapon change is printed just before the
        // shot, with nothing between.
        assertTrue(printed.contains("[TeamBot1] changes weapon to ROCKET_LAUNCHER\n[TeamBot1] Shoot at Near"));
        assertFalse(printed.contains("Shoot at Far"));
    }

    @Test
    public void botThatIsSeenAndSeesItsSpotterGreetsItAndAnswers() throws IOException
    {
        // Splitting with limit -1 keeps a trailing empty piece, so the piece count less one is the
        // number of greetings, which must be exactly 3 in five ticks.
        String printed = run("meet.map", 5);

        assertTrue(printed.contains("[TeamBot1] turns to TeamBot2"));
        // Each answer makes the other greet again at the next tick.
        assertEquals(3, printed.split("\\[TeamBot1\\] says: Hi! I can see you too!", -1).length - 1);
    }
}
