// Stand-in for the bot framework: one bot's navigation over the map's edges; it serves as the behaviour's navigation, path executor,
// path planner, maps and navpoints. A navigating bot moves one navpoint along its path at each tick.
package cz.cuni.amis.pogamut.ut2004.agent.navigation;

import cz.cuni.amis.pogamut.base.agent.navigation.IPathExecutorState;
import cz.cuni.amis.pogamut.base.agent.navigation.PathExecutorState;
import cz.cuni.amis.pogamut.base.utils.math.DistanceUtils;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Item;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPointNeighbourLink;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Player;
import cz.cuni.amis.utils.collections.MyCollections;
import cz.cuni.amis.utils.flag.Flag;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class Navigation {

    private final UT2004Bot bot;
    private final Flag<IPathExecutorState> state = new Flag<>(PathExecutorState.STOPPED);
    private List<NavPoint> path = new LinkedList<>();
    private Object target;

    public Navigation(UT2004Bot bot) {
        this.bot = bot;
    }

    public void navigate(Item item) {
        // Planning happens at once inside this call, and a path that cannot be found only sets the
        // state to PATH_COMPUTATION_FAILED; the framework's navigation moves the bot through the
        // game over time instead.
        follow(item, path(bot.navPoint, item.getNavPoint()));
    }

    public void navigate(NavPoint navPoint) {
        follow(navPoint, path(bot.navPoint, navPoint));
    }

    public void navigate(Player player) {
        follow(player, computePath(bot, player));
    }

    public boolean isNavigating() {
        return state.getFlag() == PathExecutorState.MOVING;
    }

    public boolean isNavigatingToItem() {
        return isNavigating() && target instanceof Item;
    }

    public void stopNavigation() {
        stop();
    }

    public void stop() {
        if (isNavigating()) {
            state.setFlag(PathExecutorState.STOPPED);
        }
    }

    /** The stand-in's bots have no facing to keep. */
    public void setFocus(Player player) {
    }

    /** The stand-in's bots never get stuck: see the stuck detectors. */
    public void addStuckDetector(Object detector) {
    }

    public Flag<IPathExecutorState> getState() {
        return state;
    }

    public void followPath(List<NavPoint> path) {
        follow(null, path);
    }

    public List<NavPoint> computePath(UT2004Bot from, Player to) {
        return computePath(from.getLocation(), to.getLocation());
    }

    public List<NavPoint> computePath(Location from, Location to) {
        return path(nearest(from), nearest(to));
    }

    public Item getNearestItem(Collection<Item> items, NavPoint from) {
        return DistanceUtils.getNearest(items, from.getLocation());
    }

    public NavPoint getRandomNavPoint() {
        return MyCollections.getRandom(bot.server.getNavPoints());
    }

    /** Moves the bot to the next navpoint of its path; arriving ends the navigation. */
    public void step() {
        if (isNavigating()) {
            // The bot lands on the next navpoint in a single tick, whatever the edge length,
            // whereas in the game it runs there over time.
            bot.navPoint = path.remove(0);
            bot.print("moves to " + bot.navPoint.getId());
            if (path.isEmpty()) {
                state.setFlag(PathExecutorState.TARGET_REACHED);
            }
        }
    }

    private void follow(Object target, List<NavPoint> path) {
        this.target = target;
        this.path = path == null ? new LinkedList<>() : path;
        state.setFlag(path == null ? PathExecutorState.PATH_COMPUTATION_FAILED
                : path.isEmpty() ? PathExecutorState.TARGET_REACHED : PathExecutorState.MOVING);
    }

    private NavPoint nearest(Location location) {
        return DistanceUtils.getNearest(bot.server.getNavPoints(), location);
    }

    /** The navpoints after from up to to along the fewest edges, or null when to cannot be reached. */
    private List<NavPoint> path(NavPoint from, NavPoint to) {
        Map<NavPoint, NavPoint> previous = new HashMap<>();
        Deque<NavPoint> open = new ArrayDeque<>(List.of(from));
        previous.put(from, from);
        // This search is breadth-first, so every edge counts alike; the framework's planners weigh
        // edges by their length, so their routes can differ from these.
        while (!open.isEmpty()) {
            NavPoint navPoint = open.poll();
            if (navPoint == to) {
                LinkedList<NavPoint> path = new LinkedList<>();
                for (NavPoint step = to; step != from; step = previous.get(step)) {
                    path.addFirst(step);
                }
                return path;
            }
            for (NavPointNeighbourLink link : navPoint.getOutgoingEdges().values()) {
                if (previous.putIfAbsent(link.getToNavPoint(), navPoint) == null) {
                    open.add(link.getToNavPoint());
                }
            }
        }
        return null;
    }
}
