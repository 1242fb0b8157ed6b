// Stand-in for the bot framework: objects left out of choices for a while of game time.
package cz.cuni.amis.pogamut.ut2004.agent.module.utils;

import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TabooSet<T> {

    private final UT2004Bot bot;
    private final Map<T, Double> until = new HashMap<>();

    public TabooSet(UT2004Bot bot) {
        this.bot = bot;
    }

    public void add(T object, double seconds) {
        until.put(object, bot.server.getTime() + seconds);
    }

    /** The objects that are not taboo now. */
    public List<T> filter(Collection<T> objects) {
        return objects.stream().filter(object -> until.getOrDefault(object, 0.0) <= bot.server.getTime()).collect(Collectors.toList());
    }
}
