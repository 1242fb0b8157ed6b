// Stand-in for the bot framework: mends broken paths; the stand-in's paths follow the map's edges and never break, so it has nothing to do.
package cz.cuni.amis.pogamut.ut2004.agent.navigation;

import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;

public class UT2004PathAutoFixer {

    /**
     * Ignores all its arguments, whereas the framework's fixer removes edges the bot fails to
     * travel along.
     */
    public UT2004PathAutoFixer(UT2004Bot bot, Navigation pathExecutor, Navigation fwMap, Navigation aStar, Navigation navBuilder) {
    }
}
