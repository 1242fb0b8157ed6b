package memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import communicator.Command;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;

import org.junit.Test;

public class StatusTest {

    @Test
    public void statusWithCommandComesBackFromItsText() {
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
        Status received = new Status(new Status(Enums.Moods.NONE, Enums.Behaviours.NONE, new Location(1, 2, 3), null).toString());

        assertEquals(Enums.Moods.NONE, received.getMood());
        assertEquals(Enums.Behaviours.NONE, received.getBehaviour());
        assertEquals(0, received.getLoc().getDistance(new Location(1, 2, 3)), 0);
        assertNull(received.getLastCommand());
    }
}
