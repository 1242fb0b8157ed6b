package cz.cuni.mavenproject8;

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

    private static String run(String map, int ticks) throws IOException
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try
        {
            GameServer server = Main.start("src/test/resources/" + map, "src/main/resources/plan.lap");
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

        assertTrue(printed.contains("[TeamBot1] GOING FOR ITEM: HEALTH_PACK at C"));
        assertTrue(printed.contains("[server] TeamBot1 picks up HEALTH_PACK"));
    }
}
