// Stand-in for the bot framework: a stuck detector; a navigating bot of the stand-in moves at each tick, so it is never stuck.
package cz.cuni.amis.pogamut.ut2004.agent.navigation.stuckdetector;

import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;

public class UT2004DistanceStuckDetector {

    public UT2004DistanceStuckDetector(UT2004Bot bot) {
    }
}
