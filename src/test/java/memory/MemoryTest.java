/*
 * Checks that a Status written with toString is read back by its text constructor with the same
 * mood, behaviour, location and command, with and without a command. It also traces one medkit
 * avidity value for a bot set up by hand.
 */
package memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import communicator.Command;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensor.AgentInfo;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.UT2004ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;

import org.junit.Test;

public class MemoryTest {

    @Test
    public void statusWithCommandComesBackFromItsText() {
        // Negative and fractional coordinates check that sign and decimals survive the text round
        // trip, and a distance of 0 with delta 0 demands exact equality.
        Location here = new Location(-120.5, 340, 12.25);
        Location there = new Location(800, -64.75, 0);
        Status sent = new Status(Enums.Moods.AGGRESSIVE, Enums.Behaviours.PURSUE, here, new Command(Enums.Commands.MOVETO, there));

        Status received = new Status(sent.toString());

        assertEquals(Enums.Moods.AGGRESSIVE, received.getMood());
        assertEquals(Enums.Behaviours.PURSUE, received.getBehaviour());
        assertEquals(0, received.getLoc().getDistance(here), 0);
        assertEquals(Enums.Commands.MOVETO, received.getLastCommand().getCmd());
        assertEquals(0, received.getLastCommand().getTargetLoc().getDistance(there), 0);
    }

    @Test
    public void statusWithoutCommandComesBackWithoutOne() {
        // A null command must come back as null, not as an empty command.
        Status received = new Status(new Status(Enums.Moods.NONE, Enums.Behaviours.NONE, new Location(1, 2, 3), null).toString());

        assertEquals(Enums.Moods.NONE, received.getMood());
        assertEquals(Enums.Behaviours.NONE, received.getBehaviour());
        assertEquals(0, received.getLoc().getDistance(new Location(1, 2, 3)), 0);
        assertNull(received.getLastCommand());
    }

    @Test
    public void medkitAvidityOfABotOfKnownHealthAtAKnownDistance() {
        // The bot stands on navpoint A at the origin with health 100; the medkit at (30, 40, 0)
        // lies 50 away, by the 3-4-5 triangle.
        UT2004Bot bot = new UT2004Bot(null, "TeamBot1");
        bot.navPoint = new NavPoint(new UnrealId("A"), new Location(0, 0, 0), null, true);
        bot.health = 100;
        NavPoint medkit = new NavPoint(new UnrealId("B"), new Location(30, 40, 0), UT2004ItemType.HEALTH_PACK, true);

        // The expected value is kept as an expression so the argument 2 and the distance 50 stay
        // visible, and the 1e-9 delta absorbs rounding.
        assertEquals(2 * -99.0 / 50, new Memory(new AgentInfo(bot)).medkitAvidity(medkit, 2), 1e-9);
    }
}
